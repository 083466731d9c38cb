package quabeza.base.enums;

/**
 * What becomes of the current activity when BaseActivity switches to another one.
 */
public enum OnSwitchAction {
    FINISH_ALL,
    FINISH_CURRENT,
    DONT_FINISH_CURRENT
}
