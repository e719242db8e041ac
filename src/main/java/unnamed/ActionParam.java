/*
 * Holds one name-value pair. ActionRunnerThread encodes both parts and appends them to its request
 * URL as &name=value.
 */
package unnamed;

import java.io.Serializable;

/** A name and value that an action sends with its request. */
public class ActionParam implements Serializable {
    public String name;
    public String value;

    public ActionParam(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
