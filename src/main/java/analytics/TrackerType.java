/*
 * Lists three analytics tracker kinds: app, global and e-commerce.
 */
package analytics;

public enum TrackerType {
	APP_TRACKER, GLOBAL_TRACKER, ECOMMERCE_TRACKER
}
