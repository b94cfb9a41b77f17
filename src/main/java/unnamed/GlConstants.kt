/*
 * Gathers the OpenGL ES constants the renderer needs as top-level values, all taken from the
 * Android GLES classes. Most go through GlEnumResolver.resolve, so other code sees only what that
 * call returns, while a few keep the raw GLES int or are turned into floats.
 */
package unnamed

import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.GLES30
import android.opengl.GLES31
import android.os.Build
import androidx.annotation.RequiresApi

// OpenGL ES enum values used by the renderer; most are passed through GlEnumResolver.resolve.
val One = 1
val Zero = 0

/**
 * GLES31 needs API 21, so this annotation makes lint flag reads of the value from code that may
 * run below Lollipop.
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
val GL_SHADER_STORAGE_BUFFER = GlEnumResolver.resolve(GLES31.GL_SHADER_STORAGE_BUFFER)
/**
 * Unlike its neighbours this is not resolved, so it holds the GLES30 int unchanged;
 * GL_CLAMP_TO_EDGE below is the same.
 */
val GL_VIEWPORT = GLES30.GL_VIEWPORT
val GL_UNSIGNED_BYTE = GlEnumResolver.resolve(GLES30.GL_UNSIGNED_BYTE)
val GL_FLOAT = GlEnumResolver.resolve(GLES30.GL_FLOAT)
val GL_RGBA = GlEnumResolver.resolve(GLES30.GL_RGBA)
val GL_TRIANGLES = GlEnumResolver.resolve(GLES30.GL_TRIANGLES)
val GL_TRIANGLE_FAN = GlEnumResolver.resolve(GLES30.GL_TRIANGLE_FAN)
val GL_TRIANGLE_STRIP = GlEnumResolver.resolve(GLES30.GL_TRIANGLE_STRIP)
val GL_TEXTURE0 = GlEnumResolver.resolve(GLES30.GL_TEXTURE0)
/**
 * Comes from GLES11Ext, the extension that defines the texture target for external images.
 */
val GL_TEXTURE_EXTERNAL_OES = GlEnumResolver.resolve(GLES11Ext.GL_TEXTURE_EXTERNAL_OES)
val GL_TEXTURE_MIN_FILTER = GlEnumResolver.resolve(GLES30.GL_TEXTURE_MIN_FILTER)
val GL_TEXTURE_MAG_FILTER = GlEnumResolver.resolve(GLES30.GL_TEXTURE_MAG_FILTER)
val GL_TEXTURE_WRAP_S = GlEnumResolver.resolve(GLES30.GL_TEXTURE_WRAP_S)
val GL_TEXTURE_WRAP_T = GlEnumResolver.resolve(GLES30.GL_TEXTURE_WRAP_T)
val GL_CLAMP_TO_EDGE = GLES30.GL_CLAMP_TO_EDGE
/**
 * Turned into a Float, the parameter type of glTexParameterf, so it can be passed there without a
 * cast; GL_LINEAR is handled the same way.
 */
val GL_NEAREST = GLES30.GL_NEAREST.toFloat()
val GL_LINEAR = GLES30.GL_LINEAR.toFloat()
val GL_FRAMEBUFFER = GlEnumResolver.resolve(GLES30.GL_FRAMEBUFFER)
val GL_FRAMEBUFFER_COMPLETE = GlEnumResolver.resolve(GLES30.GL_FRAMEBUFFER_COMPLETE)
val GL_COLOR_ATTACHMENT0 = GlEnumResolver.resolve(GLES30.GL_COLOR_ATTACHMENT0)
val GL_COMPILE_STATUS = GlEnumResolver.resolve(GLES20.GL_COMPILE_STATUS)
val GL_LINK_STATUS = GlEnumResolver.resolve(GLES20.GL_LINK_STATUS)
val GL_VERTEX_SHADER = GlEnumResolver.resolve(GLES30.GL_VERTEX_SHADER)
val GL_FRAGMENT_SHADER = GlEnumResolver.resolve(GLES30.GL_FRAGMENT_SHADER)
