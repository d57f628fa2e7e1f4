/*
 * Gathers many one-argument lambdas into one class: classId picks the behaviour and captured holds
 * the object the lambda closes over. invoke casts captured, and usually its argument, to the types
 * that branch expects, so pairing an id with the wrong object throws ClassCastException. Branches
 * format text, build serialization descriptors, or update or resume the captured object and return
 * Unit; any id above 15 flags the captured disk cache.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package com.chartboost.sdk.impl

import com.google.android.gms.appset.AppSetIdInfo
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.sync.SemaphoreImpl
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.TripleSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.internal.JsonTreeEncoder
import okhttp3.internal.cache.DiskLruCache

class DispatchLambda(val captured:Any?, val classId : Int) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(it: Any?): Any? = when(classId){
        0->{
            // Replaces a regex match with its value in the captured map and keeps the match when
            // there is none: with {"a" to "b"}, match "a" gives "b" and "c" stays "c".
            val group = (it as MatchResult).value
            (captured as LinkedHashMap<*, *>)[group] as String? ?: group
        }
        1->{
            (captured as TaskOwner).currentJob = null
            Unit
        }
        2->{
            val info = it as AppSetIdInfo?
            val provider = captured as AppSetIdProvider
            // A null result leaves the stored id and scope unchanged.
            if (info != null) {
                provider.appSetId.set(info.id)
                provider.appSetScope.set(info.scope)
            }
            Unit
        }
        // The self check stops a collection that contains itself from recursing forever while
        // printing.
        3->if (it === captured as AbstractCollection<*>) "(this Collection)" else it.toString()
        4->{
            val entry = it as Map.Entry<*, *>
            val map = captured as AbstractMap<*, *>
            val key = entry.key
            // Key and value are each printed as "(this Map)" when they are the map itself;
            // otherwise an entry 1 to x prints as "1=x".
            val builder = StringBuilder().append(if (key === map) "(this Map)" else key.toString()).append('=')
            val value = entry.value
            builder.append(if (value !== map) value.toString() else "(this Map)").toString()
        }
        5->{
            val projection = it as KTypeProjection
            captured as TypeReference
            val variance = projection.variance
            // A null variance marks a star projection; otherwise IN and OUT prefix their keyword,
            // so OUT String prints as "out " followed by the type text.
            if (variance == null) {
                "*"
            } else {
                val type = projection.type
                val text = (type as? TypeReference)?.asString(true) ?: type.toString()
                when (variance) {
                    KVariance.INVARIANT -> text
                    KVariance.IN -> "in $text"
                    KVariance.OUT -> "out $text"
                }
            }
        }
        6->(captured as MatchGroupCollection)[(it as Number).toInt()]
        7->{
            (captured as CancellableContinuationImpl<Unit>).resumeWith(Result.success(Unit))
            Unit
        }
        8->{
            (captured as SemaphoreImpl).release()
            Unit
        }
        9->{
            val builder = it as ClassSerialDescriptorBuilder
            captured as ContextualSerializer<*>
            // The cast only checks the captured type; the builder just gets empty annotations, as
            // in branch 12.
            builder.annotations = emptyList()
            Unit
        }
        10->{
            val builder = it as ClassSerialDescriptorBuilder
            builder.element("type", StringSerializer.descriptor)
            // The value descriptor's name embeds the base class simple name, so base class Shape
            // gives kotlinx.serialization.Polymorphic<Shape>; type is added first and takes index
            // 0.
            builder.element(
                "value",
                buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic<" + (captured as PolymorphicSerializer<*>).baseClass.simpleName + ">",
                    SerialKind.CONTEXTUAL
                )
            )
            builder.annotations = emptyList()
            Unit
        }
        11->{
            // Formats element i as its name plus its descriptor's serial name, such as "id:
            // kotlin.Int"; an out-of-range index throws.
            val index = (it as Number).toInt()
            val descriptor = captured as SerialDescriptorImpl
            descriptor.elementNames[index] + ": " + descriptor.elementDescriptors[index].serialName
        }
        12->{
            val builder = it as ClassSerialDescriptorBuilder
            captured as ObjectSerializer<*>
            builder.annotations = emptyList()
            Unit
        }
        13->{
            // Same formatting as branch 11, read through names and getElementDescriptor.
            val index = (it as Number).toInt()
            val descriptor = captured as PluginGeneratedSerialDescriptor
            descriptor.names[index] + ": " + descriptor.getElementDescriptor(index).serialName
        }
        14->{
            val builder = it as ClassSerialDescriptorBuilder
            val serializer = captured as TripleSerializer<*, *, *>
            // Elements are added in order, so first, second and third get indexes 0, 1 and 2.
            builder.element("first", serializer.aSerializer.descriptor)
            builder.element("second", serializer.bSerializer.descriptor)
            builder.element("third", serializer.cSerializer.descriptor)
            Unit
        }
        15->{
            val element = it as JsonElement
            val encoder = captured as JsonTreeEncoder
            // Stores the element under the tag most recently pushed on the encoder's tag stack.
            encoder.putElement(encoder.tagStack.last(), element)
            Unit
        }
        else->{
            (captured as DiskLruCache).hasJournalErrors = true
            Unit
        }
    }
}
