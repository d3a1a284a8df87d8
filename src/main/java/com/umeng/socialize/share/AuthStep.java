package com.umeng.socialize.share;

/**
 * One way to get authorized before a share.
 */
interface AuthStep {
    /**
     * ShareHandler.share builds one step per share and calls execute once.
     */
    void execute();
}
