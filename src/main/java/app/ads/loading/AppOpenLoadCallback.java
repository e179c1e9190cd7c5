/*
 * Abstract app-open load callback type that extends Q1.d_2 and adds nothing.
 */
package app.ads.loading;

public abstract class AppOpenLoadCallback extends Q1.d_2 {}
