/*
 * Stand-in for the union SDK's quit answer (billing, sign-in and analytics are not rebuilt here).
 */
package com.hn.union.hnu.spg.intface;

public interface IHNQuitResultListener {
    void onQuit();

    void onCancel();
}
