/*
 * A plain box with one package-visible ItemList field.
 */
package unnamed;

/** The status that a server-run action answered. */
final class ResultHolder {
    ItemList actionResult;
}
