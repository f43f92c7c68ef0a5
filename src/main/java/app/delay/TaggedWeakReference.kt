package app.delay

import java.lang.ref.WeakReference

/**
 * Holds the CallTransmitter weakly while tag stays strongly reachable after the referent is
 * collected.
 */
class TaggedWeakReference(referent: CallTransmitter, val tag: Any?) : WeakReference<CallTransmitter>(referent)
