/*
 * Stand-in for the union SDK's custom-data listener; no caller uses a member of it.
 */
package com.hn.union.ad.sdk.platform;

public interface IHNCustomListener {
}
