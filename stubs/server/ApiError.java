package server;

/**
 * An answer with a code other than 200: the app turns every such code into error 1000, except 203
 * (a third-party login with no phone yet), which it passes through.
 */
public class ApiError extends RuntimeException {

    public final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public ApiError(String msg) {
        this(1000, msg);
    }
}
