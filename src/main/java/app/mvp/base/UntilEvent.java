/*
 * Events that end presenter subscriptions; view detachment is the only one defined.
 */
package app.mvp.base;

/**
 * When a presenter disposes a subscription it holds.
 */
public enum UntilEvent {
    UNTIL_DETACHED
}
