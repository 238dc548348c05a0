package io.ktor.http

import kotlin.reflect.KClassifier
import kotlin.reflect.KType

/**
 * Element classifier of a parametrized serializer lookup (kinds 1 and 2): the classifier of the
 * first type argument.
 */
class b_2(private val kind: Int, private val types: List<*>) : () -> KClassifier? {
    override fun invoke(): KClassifier? = (types[0] as KType).classifier
}
