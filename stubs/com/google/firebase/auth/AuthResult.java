// Stand-in for Firebase Auth's AuthResult: the project only names the type.
package com.google.firebase.auth;

/**
 * What a sign-in task yields; callers read the signed-in user from
 * {@link FirebaseAuth#getCurrentUser()}.
 */
public interface AuthResult {
}
