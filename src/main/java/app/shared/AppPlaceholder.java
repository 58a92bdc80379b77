/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package app.shared;

public class AppPlaceholder {
}
