/*
 * Holds one process-wide AuthAccount in a single eagerly created instance; updateAuthAccount
 * replaces it, and getAuthAccount returns null until the first update.
 */
package com;

import com.huawei.hms.support.account.result.AuthAccount;

/**
 * Keeps the signed-in HUAWEI ID.
 */
public class SignInCenter {
    private static final SignInCenter instance = new SignInCenter();

    private AuthAccount authAccount;

    public static SignInCenter get() {
        return instance;
    }

    public void updateAuthAccount(AuthAccount account) {
        authAccount = account;
    }

    public AuthAccount getAuthAccount() {
        return authAccount;
    }
}
