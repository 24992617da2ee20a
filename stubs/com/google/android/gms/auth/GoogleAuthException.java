// Stand-in for play-services-auth's GoogleAuthException (sign-in is not available here): a failed token request.
package com.google.android.gms.auth;

public class GoogleAuthException extends Exception {
    public GoogleAuthException(String message) {
        super(message);
    }
}
