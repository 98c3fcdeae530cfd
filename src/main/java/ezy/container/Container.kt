package ezy.container

/**
 * Container manager instances
 * Allow access instance by define key
 * Must register instance before access
 */
object Container {

    /**
     * Each provider is stored with its inScope flag; when true, the first provided result is
     * cached in instances.
     */
    private val providers = mutableMapOf<String, Pair<Provider<Any?>, Boolean>>()
    private val instances = mutableMapOf<String, Any?>()

    /**
     * Resolve an instance by key/field
     */
    fun <T> resolve(name: String, clazz: Class<T>): T? {
        // Returns null when nothing is registered under name or the instance is not of clazz.
        val instance = resolveInstance(name)
        return if (instance != null && clazz.isInstance(instance)) clazz.cast(instance)
        else null
    }

    /**
     * Resolve an instance that must have been registered; throws when it was not
     */
    fun <T> make(name: String, clazz: Class<T>): T =
        resolve(name, clazz) ?: throw IllegalStateException("nothing registered as $name")

    /**
     * Resolve an instance that must have been registered, by default under its class name
     */
    inline fun <reified T> make(name: String = T::class.java.name): T = make(name, T::class.java)

    /**
     * Internal resolve an instance by key/field
     */
    @Suppress("UNCHECKED_CAST")
    private fun resolveInstance(field: String): Any? {
        // A cached null is treated as absent, so a scoped provider returning null is called again
        // on every resolve.
        return instances.get(field) ?: providers.get(field)?.let {
            val instance = it.first.provide()

            if (it.second) instances.put(field, instance)

            instance
        }
    }

    /**
     * Register an instance via provider
     *
     * Note: Cast dynamics type
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> register(name: String, inScope: Boolean, provider: Provider<T>) {
        // Re-registering a name replaces the provider but leaves any cached instance, which keeps
        // being returned.
        providers[name] = provider as Provider<Any?> to inScope
    }

    /**
     * Register an instance via provider
     */
    fun <T> register(clazz: Class<T>, inScope: Boolean, block: () -> T) {
        // Keyed by the class's fully qualified name, so resolve must pass clazz.name to find it.
        register(clazz.name, inScope, LambdaProvider(block))
    }
}
