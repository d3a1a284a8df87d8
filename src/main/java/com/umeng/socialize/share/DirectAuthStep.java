/*
 * Authorization step that always asks the handler to authorize, whatever the current state.
 */
package com.umeng.socialize.share;

class DirectAuthStep implements AuthStep{

    final ShareHandler handler;

    DirectAuthStep(ShareHandler shareHandler){
        handler = shareHandler;
    }

    @Override
    public void execute() {
        handler.authorize();

    }
}
