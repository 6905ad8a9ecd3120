package app.velbevia

import classnames.ClassIdentifier
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.load.kotlin.n0_2
import kotlin.reflect.jvm.internal.impl.load.kotlin.p0_2
import sources.AnnotationSource

/**
 * This only ever sets the flag and never clears it, so one match keeps it true for later visits.
 */
class ClassFlagMarker(val flag: Ref.BooleanRef) :
    p0_2 {
    override fun a() {}
    override fun b(klassId: ClassIdentifier, source: AnnotationSource): n0_2? {
      // If we found our target, the flag is set.
      // No argument visitor is needed, so null is returned.
      if (klassId == kotlin.reflect.jvm.internal.impl.load.java.p0_2.c) {
        this.flag.element = true
      }
      return null
    }
  }
