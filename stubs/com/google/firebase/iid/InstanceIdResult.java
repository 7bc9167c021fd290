// Stand-in for Firebase's InstanceIdResult, which is not served by any registry. Holds the push
// token of this install.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
