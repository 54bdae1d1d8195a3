/*
 * Exposes one shared ErrorAction, created once when the class loads.
 */
package loading;

import common.ErrorAction;

public class Loader {
    public static final ErrorAction ERROR_ACTION = new ErrorAction();
}
