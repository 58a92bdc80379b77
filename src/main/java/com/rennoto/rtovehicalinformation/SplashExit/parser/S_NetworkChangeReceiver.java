/*
 * Reloads content when a broadcast arrives, dispatching on the context given at construction: a
 * splash screen reloads its data, an exit screen its items.
 */
package com.rennoto.rtovehicalinformation.SplashExit.parser;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.rennoto.rtovehicalinformation.SplashExit.activities.S_ExitActivity;
import com.rennoto.rtovehicalinformation.SplashExit.activities.S_SplashActivity;

public class S_NetworkChangeReceiver extends BroadcastReceiver {
    public Context context;
    public S_NetworkChangeReceiver(){}

    public S_NetworkChangeReceiver(Context context){
        this.context = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Uses the stored context, not the one passed in; with the no-argument constructor it is
        // null and the broadcast is ignored.
        if(this.context instanceof S_SplashActivity){
            ((S_SplashActivity)this.context).loadData();
        }else if(this.context instanceof S_ExitActivity){
            ((S_ExitActivity)this.context).loadItems();
        }
    }
}
