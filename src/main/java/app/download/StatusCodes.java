package app.download;

public class StatusCodes {
    public static final int STATUS_ACCEPTED = 202;
    public static final int STATUS_BAD_GATEWAY = 502;
    public static final int STATUS_BAD_REQUEST = 400;
    public static final int STATUS_CANCELED = 487;
    public static final int STATUS_CANNOT_RESUME = 495;
    public static final int STATUS_CONFLICT = 409;
    public static final int STATUS_CREATED = 201;
    public static final int STATUS_DEVICE_NOT_FOUND = 494;
    public static final int STATUS_EXPECTATION_FAILED = 417;
    public static final int STATUS_FILE_ALREADY_EXISTS = 492;
    public static final int STATUS_FILE_ERROR = 488;
    public static final int STATUS_FORBIDDEN = 403;
    public static final int STATUS_FOUND = 302;
    public static final int STATUS_GATEWAY_TIMEOUT = 504;
    public static final int STATUS_GONE = 410;
    public static final int STATUS_HTTP_DATA_ERROR = 496;
    public static final int STATUS_HTTP_EXCEPTION = 497;
    public static final int STATUS_HTTP_VERSION_NOT_SUPPORTED = 505;
    public static final int STATUS_INSUFFICIENT_SPACE = 493;
    public static final int STATUS_INTERNAL_SERVER_ERROR = 500;
    public static final int STATUS_INVALID_URL = 498;
    public static final int STATUS_LENGTH_REQUIRED = 411;
    public static final int STATUS_METHOD_NOT_ALLOWED = 405;
    public static final int STATUS_MOVED_PERMANENTLY = 301;
    public static final int STATUS_MULTIPLE_CHOICES = 300;
    public static final int STATUS_NON_AUTHORITATIVE = 203;
    public static final int STATUS_NOT_ACCEPTABLE = 406;
    public static final int STATUS_NOT_FOUND = 404;
    public static final int STATUS_NOT_IMPLEMENTED = 501;
    public static final int STATUS_NOT_MODIFIED = 304;
    public static final int STATUS_NO_CONTENT = 204;
    public static final int STATUS_PARTIAL_CONTENT = 206;
    public static final int STATUS_PAUSED = 190;
    public static final int STATUS_PAYLOAD_TOO_LARGE = 413;
    public static final int STATUS_PAYMENT_REQUIRED = 402;
    public static final int STATUS_PENDING = 100;
    public static final int STATUS_PRECONDITION_FAILED = 412;
    public static final int STATUS_PROXY_AUTH_REQUIRED = 407;
    public static final int STATUS_QUEUED = 194;
    public static final int STATUS_RANGE_NOT_SATISFIABLE = 416;
    public static final int STATUS_REQUEST_TIMEOUT = 408;
    public static final int STATUS_RESET_CONTENT = 205;
    public static final int STATUS_RETRYING = 195;
    public static final int STATUS_RUNNING = 101;
    public static final int STATUS_SCHEDULED = 197;
    public static final int STATUS_SEE_OTHER = 303;
    public static final int STATUS_SERVICE_UNAVAILABLE = 503;
    public static final int STATUS_STALLED = 196;
    public static final int STATUS_SUCCESS = 200;
    public static final int STATUS_TEMPORARY_REDIRECT = 307;
    public static final int STATUS_TOO_MANY_REDIRECTS = 490;
    public static final int STATUS_TOO_MANY_RETRIES = 499;
    public static final int STATUS_UNAUTHORIZED = 401;
    public static final int STATUS_UNHANDLED_HTTP_CODE = 488;
    public static final int STATUS_UNHANDLED_REDIRECT = 489;
    public static final int STATUS_UNKNOWN = 600;
    public static final int STATUS_UNKNOWN_ERROR = 491;
    public static final int STATUS_UNSUPPORTED_MEDIA_TYPE = 415;
    public static final int STATUS_URI_TOO_LONG = 414;
    public static final int STATUS_USE_PROXY = 305;
    public static final int STATUS_WAITING_FOR_NETWORK = 192;
    public static final int STATUS_WAITING_FOR_WIFI = 193;
    
    
    public static boolean isError(int status) {
        if((status >= 0x190) && status < 0x258) {
            return true;
        }
        return false;
    }
    
    public static boolean isSuccessOrError(int status) {
        if((status < 0xC8) || (status >= 0x12C) && status < 0x190 || status >= 0x258) {
            return false;
        }
        return true;
    }
    
    public static boolean isRedirect(int status) {
        if(status < 0x12C || (status >= 0x190)) {
            return false;
        }
        return true;
    }
}
