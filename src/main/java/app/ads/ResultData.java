package app.ads;

/** The result handed to a ResultListener. */
public class ResultData {
}
