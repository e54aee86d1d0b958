// Stand-in for Firebase Firestore (not served by any registry): collections of documents held in
// memory in this process, with get/set, equality queries and snapshot listeners. Objects are
// stored through their kotlinx-serialization serializers, maps and lists as they are. Listeners
// are called on the main thread, as Firestore calls them.
package com.google.firebase.firestore

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.serializer
import java.util.UUID

class FirebaseFirestore private constructor() {
    private val collections = mutableMapOf<String, LinkedHashMap<String, JsonObject>>()
    private val listeners = mutableMapOf<String, MutableList<EventListener<DocumentSnapshot>>>()
    private val mainHandler by lazy { Looper.getMainLooper()?.let { Handler(it) } }

    fun collection(collectionPath: String): CollectionReference = CollectionReference(this, collectionPath)

    internal fun read(collection: String, id: String): JsonObject? =
        synchronized(this) { collections[collection]?.get(id) }

    internal fun readAll(collection: String): List<Pair<String, JsonObject>> =
        synchronized(this) { collections[collection]?.map { it.key to it.value }.orEmpty() }

    internal fun write(collection: String, id: String, data: JsonObject) {
        val toNotify = synchronized(this) {
            collections.getOrPut(collection) { LinkedHashMap() }[id] = data
            listeners["$collection/$id"]?.toList().orEmpty()
        }
        toNotify.forEach { notify(it, DocumentSnapshot(id, data)) }
    }

    internal fun listen(collection: String, id: String, listener: EventListener<DocumentSnapshot>): ListenerRegistration {
        val key = "$collection/$id"
        synchronized(this) { listeners.getOrPut(key) { mutableListOf() }.add(listener) }
        notify(listener, DocumentSnapshot(id, read(collection, id)))
        return ListenerRegistration { synchronized(this) { listeners[key]?.remove(listener) } }
    }

    private fun notify(listener: EventListener<DocumentSnapshot>, snapshot: DocumentSnapshot) {
        val deliver = Runnable {
            val active = synchronized(this) { listeners.values.any { list -> list.any { it === listener } } }
            // The error argument is always null here, unlike Firestore, which can pass an error to
            // a snapshot listener.
            if (active) listener.onEvent(snapshot, null)
        }
        // Without an Android main thread (the backend stand-in run on its own) it is called at once.
        mainHandler?.post(deliver) ?: deliver.run()
    }

    companion object {
        private val sharedInstance by lazy { FirebaseFirestore() }

        @JvmStatic
        fun getInstance(): FirebaseFirestore = sharedInstance

        internal val json = Json { ignoreUnknownKeys = true; coerceInputValues = true; encodeDefaults = true }

        internal fun toJson(value: Any?): JsonElement = when (value) {
            null -> JsonNull
            is JsonElement -> value
            is String -> JsonPrimitive(value)
            is Number -> JsonPrimitive(value)
            is Boolean -> JsonPrimitive(value)
            is Map<*, *> -> JsonObject(value.entries.associate { it.key.toString() to toJson(it.value) })
            is Iterable<*> -> JsonArray(value.map { toJson(it) })
            is Array<*> -> JsonArray(value.map { toJson(it) })
            else -> json.encodeToJsonElement(serializer(value.javaClass), value)
        }

        internal fun fromJson(element: JsonElement): Any? = when (element) {
            is JsonNull -> null
            is JsonObject -> element.mapValues { fromJson(it.value) }
            is JsonArray -> element.map { fromJson(it) }
            is JsonPrimitive -> when {
                element.isString -> element.content
                element.booleanOrNull != null -> element.booleanOrNull
                element.longOrNull != null -> element.longOrNull
                else -> element.doubleOrNull
            }
        }
    }
}

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

fun interface ListenerRegistration {
    fun remove()
}

class FirebaseFirestoreException(message: String) : Exception(message)

open class Query internal constructor(
    internal val firestore: FirebaseFirestore,
    internal val path: String,
    private val filters: List<Pair<String, JsonElement>> = emptyList(),
) {
    fun whereEqualTo(field: String, value: Any?): Query =
        Query(firestore, path, filters + (field to FirebaseFirestore.toJson(value)))

    /**
     * The task is already complete when returned, and only equality filters exist. In Firestore
     * the query's task finishes later, after reading from the server or the cache.
     */
    fun get(): Task<QuerySnapshot> {
        val matching = firestore.readAll(path).filter { (_, data) -> filters.all { (field, value) -> data[field] == value } }
        return Tasks.forResult(QuerySnapshot(matching.map { (id, data) -> QueryDocumentSnapshot(id, data) }))
    }
}

class CollectionReference internal constructor(firestore: FirebaseFirestore, path: String) : Query(firestore, path) {
    fun document(documentPath: String): DocumentReference = DocumentReference(firestore, path, documentPath)

    fun document(): DocumentReference = document(UUID.randomUUID().toString().replace("-", "").take(20))
}

class DocumentReference internal constructor(
    private val firestore: FirebaseFirestore,
    private val collection: String,
    val id: String,
) {
    /**
     * The returned task already holds the stored document, or null data when there is none.
     * Firestore's get() completes later, after a server or cache read.
     */
    fun get(): Task<DocumentSnapshot> = Tasks.forResult(DocumentSnapshot(id, firestore.read(collection, id)))

    /** Replaces the whole document with the fields of data. */
    fun set(data: Any): Task<Void> {
        val element = FirebaseFirestore.toJson(data)
        require(element is JsonObject) { "A document must be an object or a map" }
        firestore.write(collection, id, element)
        return Tasks.forResult(null)
    }

    fun addSnapshotListener(listener: EventListener<DocumentSnapshot>): ListenerRegistration =
        firestore.listen(collection, id, listener)
}

open class DocumentSnapshot internal constructor(val id: String, internal val content: JsonObject?) {
    fun exists(): Boolean = content != null

    val data: Map<String, Any?>?
        get() = content?.let { FirebaseFirestore.fromJson(it) as Map<String, Any?> }

    fun get(field: String): Any? = content?.get(field)?.let { FirebaseFirestore.fromJson(it) }

    @Suppress("UNCHECKED_CAST")
    open fun <T> toObject(valueType: Class<T>): T? =
        content?.let { FirebaseFirestore.json.decodeFromJsonElement(serializer(valueType), it) as T }
}

class QueryDocumentSnapshot internal constructor(id: String, content: JsonObject) : DocumentSnapshot(id, content) {
    override fun <T> toObject(valueType: Class<T>): T = super.toObject(valueType)!!
}

class QuerySnapshot internal constructor(val documents: List<QueryDocumentSnapshot>) : Iterable<QueryDocumentSnapshot> {
    override fun iterator(): Iterator<QueryDocumentSnapshot> = documents.iterator()

    fun isEmpty(): Boolean = documents.isEmpty()
}
