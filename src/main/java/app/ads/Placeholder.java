/*
 * Declares no members, so only the default constructor is available.
 */
package app.ads;

public class Placeholder {
    //空实现
}
