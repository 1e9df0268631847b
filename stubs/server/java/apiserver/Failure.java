// Stand-in for the app's API server (not available): a failed answer, sent as the envelope
// {status, message, data: null}. 1001 is a refused request (wrong password, missing field), 121 an
// unknown session.
package apiserver;

public final class Failure extends RuntimeException {
    public static final int REFUSED = 1001;
    public static final int SESSION = 121;

    public final int status;

    public Failure(int status, String message) {
        super(message);
        this.status = status;
    }

    /** A refused request (status 1001) with the message the app shows. */
    public static Failure refused(String message) {
        return new Failure(REFUSED, message);
    }
}
