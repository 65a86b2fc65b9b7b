/*
 * Single-method callback that the shop buy dialog runs after a successful purchase.
 */
package com.midavel.slicefish;

interface ActionCallback {
    void run();
}
