package app.callbacks

import storage.Database
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope

/**
 * The play page's "anything to claim?" check (FragmentCoroutine kind 5, run on IO). Kind 2: the
 * daily gift can be claimed, that is a full day has passed since the last claim (the rule of the
 * daily login screen).
 */
class ProfileCoroutine(val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - Database.db.primary.getLong("last_claimed_time", 0L)) >= 1
}
