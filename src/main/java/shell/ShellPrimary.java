/*
 * Final, empty subclass of ShellBase that adds no fields or methods.
 */
package shell;

public final class ShellPrimary extends ShellBase {
}
