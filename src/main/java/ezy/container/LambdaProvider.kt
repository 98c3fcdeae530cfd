/*
 * Adapts a Kotlin lambda to Provider; each provide call runs the lambda again.
 */
package ezy.container

class LambdaProvider(private val block: () -> Any?): Provider<Any?> {

    override fun provide(): Any? = block()
}
