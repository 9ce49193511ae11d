/*
 * Lists the places a subscription flow can be opened from, exposed as an EnumEntries list built
 * once from values().
 */
package dev.evtavo.type_racer.subscription;

import androidx.annotation.NonNull;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum SubscriptionSource {
  ONBOARDING,
  SETTINGS,
  CONTEXTUAL_MULTIPLAYER,
  APP_OPEN,
  GAMES,
  FIRST_GAMES;

  private static final EnumEntries<SubscriptionSource> $ENTRIES = EnumEntriesKt.enumEntries(values());

  @NonNull
  public static EnumEntries<SubscriptionSource> getEntries() {
    return $ENTRIES;
  }
}
