/*
 * Declares an empty class with no fields or methods.
 */
package zalnolio.com.droid_app;

public class Observable {
}
