// Stand-in for the HUAWEI ID sign-in service: a silent sign-in answers with StandIn.silentSignIn
// (sign-in needed on a fresh install); the sign-in screen is only an intent, whose result a run or
// test hands back.
package com.huawei.hms.support.account.service;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.StandIn;
import com.huawei.hms.support.account.result.AuthAccount;

public class AccountAuthService {
    public static final String SIGN_IN_ACTION = "com.huawei.hms.account.SIGN_IN";

    public Task<AuthAccount> silentSignIn() {
        return StandIn.task(new AuthAccount(StandIn.player.getDisplayName()), StandIn.silentSignIn);
    }

    public Intent getSignInIntent() {
        return new Intent(SIGN_IN_ACTION);
    }
}
