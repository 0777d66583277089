/*
 * Holds per-session values (the keychain entry, the profile and the address) as strings in one
 * process-wide LruCache under fixed keys. Each key has its own set, get and remove helpers.
 * Getters cast with as?, so a missing entry or a non-String value reads as null.
 */
package com.quarevio.app.core.cache

import android.util.LruCache

/**
 * LruCache counts each entry as size 1 by default, so up to 250 entries are kept before the least
 * recently used is evicted.
 */
private const val MAX_CACHE_SIZE = 250

object QuarevioSessionCache {
    val cache = LruCache<String, Any>(MAX_CACHE_SIZE)

    const val ACTIVE_KEYSTORE = "keychain"
    fun setKeyStore(key: String) {
        cache.put(ACTIVE_KEYSTORE, key)
    }
    fun getKeyStore(): String? {
        return cache.get(ACTIVE_KEYSTORE) as? String
    }
    fun removeKeyStore(){
        cache.remove(ACTIVE_KEYSTORE)
    }

    /* PROFILE */
    const val USER_PROFILE = "user_profile"
    fun setProfile(key: String) {
        cache.put(USER_PROFILE, key)
    }
    fun getProfile(): String? {
        return cache.get(USER_PROFILE) as? String
    }

    /* User Selected DOB */
    const val SELECTED_DOB = "selected_dob"
    fun removeSelectedDOB() {
        cache.remove(SELECTED_DOB)
    }

    /* User address data */
    const val USER_ADRESS = "user_adress"
    fun setAdress(key: String?) {
        // LruCache.put rejects null values, so a null address clears the entry instead of storing
        // it.
        if (key == null) cache.remove(USER_ADRESS) else cache.put(USER_ADRESS, key)
    }
    fun getAdress(): String? {
        return cache.get(USER_ADRESS) as? String
    }
    fun removeAddress(){
        cache.remove(USER_ADRESS)
    }
}
