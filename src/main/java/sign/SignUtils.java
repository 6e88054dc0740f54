// Signs a client id and secret as the value of an HTTP Basic Authorization header, as
// AuthApiClient does for its token refresh.
package sign;

import okhttp3.Credentials;

public final class SignUtils {

    private SignUtils() {
    }

    public static String sign(String clientId, String clientSecret) {
        return Credentials.basic(clientId, clientSecret);
    }
}
