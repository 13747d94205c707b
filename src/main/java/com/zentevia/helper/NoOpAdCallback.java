/*
 * Implements MyApplication.AppOpenCallback with an onComplete that does nothing.
 */
package com.zentevia.helper;

public final class NoOpAdCallback implements MyApplication.AppOpenCallback
{
    @Override
    public final void onComplete() {}
}
