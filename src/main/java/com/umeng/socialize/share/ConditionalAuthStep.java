/*
 * Starts sharing right away when the handler already reports authorization; otherwise execute does
 * nothing.
 */
package com.umeng.socialize.share;

/**
 * 已授权时直接进行分享
 */
class ConditionalAuthStep implements AuthStep{
    final ShareHandler handler;

    ConditionalAuthStep(ShareHandler shareHandler){
        handler = shareHandler;
    }

    @Override
    public void execute() {
        if(handler.isAuthorized()){
        	handler.startShare();
        }
    }
}
