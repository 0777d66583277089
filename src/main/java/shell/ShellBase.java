/*
 * Empty base class with no members; ShellPrimary and ShellSecondary both extend it.
 */
package shell;

public class ShellBase {
}
