// Stand-in for JOML's Vector3f.
package org.joml

class Vector3f(@JvmField var x: Float = 0f, @JvmField var y: Float = 0f, @JvmField var z: Float = 0f)
