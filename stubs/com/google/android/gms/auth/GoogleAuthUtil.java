// Stand-in for play-services-auth's GoogleAuthUtil (Google sign-in is not available here): an account on the
// device gets an OAuth token for a scope, kept in AccountManager's token cache until cleared; an account the
// device doesn't hold is refused.
package com.google.android.gms.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import java.util.Arrays;
import java.util.UUID;

public final class GoogleAuthUtil {
    private GoogleAuthUtil() {
    }

    public static String getToken(Context context, String accountName, String scope) throws GoogleAuthException {
        Account account = new Account(accountName, "com.google");
        AccountManager manager = AccountManager.get(context.getApplicationContext());
        if (!Arrays.asList(manager.getAccountsByType(account.type)).contains(account)) {
            throw new GoogleAuthException("BadUsername");
        }
        String token = manager.peekAuthToken(account, scope);
        if (token == null) {
            token = "ya29." + UUID.randomUUID();
            manager.setAuthToken(account, scope, token);
        }
        return token;
    }

    public static void clearToken(Context context, String token) {
        AccountManager.get(context.getApplicationContext()).invalidateAuthToken("com.google", token);
    }
}
