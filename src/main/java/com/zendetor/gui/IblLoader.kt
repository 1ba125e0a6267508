/*
 * Builds Filament image-based lighting objects from KTX texture data in a ByteBuffer. The light
 * and skybox factories both call loadTexture, which tries library loaders found by reflection in
 * turn. When all of them throw, it falls back to parseKtxTexture, which reads the header and first
 * image (each face of a cubemap) itself. Public methods return null rather than throw.
 */
package com.zendetor.gui

import com.google.android.filament.Engine
import com.google.android.filament.IndirectLight
import com.google.android.filament.Skybox
import com.google.android.filament.Texture
import com.google.android.filament.utils.Utils
import java.nio.ByteBuffer
import java.nio.ByteOrder

object IblLoader {
    /**
     * The texture becomes the reflections map; a null texture or any exception during building
     * gives null, with the stack trace printed.
     */
    fun createIndirectLight(engine: Engine, buffer: ByteBuffer): IndirectLight? {
        return try {
            val texture = loadTexture(engine, buffer) ?: return null
            IndirectLight.Builder()
                .reflections(texture)
                .intensity(30000.0f)
                .build(engine)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Same flow as createIndirectLight, with the texture used as the skybox environment.
     */
    fun createSkybox(engine: Engine, buffer: ByteBuffer): Skybox? {
        return try {
            val texture = loadTexture(engine, buffer) ?: return null
            Skybox.Builder()
                .environment(texture)
                .build(engine)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Only a thrown exception moves on to the next attempt; if an attempt finishes with a null or
     * non-Texture result, null is returned at once.
     */
    fun loadTexture(engine: Engine, buffer: ByteBuffer): Texture? {
        try {
            // First attempt: createTexture on the object held in the private static ktx field of
            // Utils.
            val ktxField = Utils::class.java.getDeclaredField("ktx")
            ktxField.isAccessible = true
            val ktx = ktxField.get(null)
            val method = ktx?.javaClass?.getMethod(
                "createTexture",
                Engine::class.java,
                ByteBuffer::class.java
            )
            return method?.invoke(ktx, engine, buffer) as? Texture
        } catch (e: Exception) {
            // try next fallback
        }

        try {
            val method = Utils::class.java.getDeclaredMethod(
                "createTexture",
                Engine::class.java,
                ByteBuffer::class.java
            )
            method.isAccessible = true
            return method.invoke(null, engine, buffer) as? Texture
        } catch (e: Exception) {
            // try next fallback
        }

        try {
            // Loading by name means a missing class throws here and falls through to manual
            // parsing.
            val clazz = Class.forName("com.google.android.filament.gltfio.KTX1Loader")
            val method = clazz.getMethod(
                "createTexture",
                Engine::class.java,
                ByteBuffer::class.java
            )
            return method.invoke(null, engine, buffer) as? Texture
        } catch (e: Exception) {
            // try manual parsing
        }

        return try {
            parseKtxTexture(engine, buffer)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun parseKtxTexture(engine: Engine, buffer: ByteBuffer): Texture? {
        try {
            // Reading starts from position zero; a byte order switched below stays set on the
            // caller's buffer.
            buffer.rewind()

            // Check magic number
            val magic = ByteArray(12)
            buffer.get(magic)
            val expectedMagic = byteArrayOf(0xAB.toByte(), 0x4B, 0x54, 0x58, 0x20, 0x31, 0x31, 0xBB.toByte(), 0x0D, 0x0A, 0x1A, 0x0A)
            // Anything whose first 12 bytes differ from the expected signature is rejected; a
            // shorter buffer throws in get and also yields null.
            if (!magic.contentEquals(expectedMagic)) {
                return null
            }

            // Endianness
            val endianness = buffer.int
            // When the marker does not read back as the expected value in the current order, later
            // fields are read little-endian.
            if (endianness != 0x04030201) {
                buffer.order(ByteOrder.LITTLE_ENDIAN)
            }

            val glType = buffer.int
            val glTypeSize = buffer.int
            val glFormat = buffer.int
            val glInternalFormat = buffer.int
            val glBaseInternalFormat = buffer.int
            val pixelWidth = buffer.int
            val pixelHeight = buffer.int
            val pixelDepth = buffer.int
            val numberOfArrayElements = buffer.int
            val numberOfFaces = buffer.int
            val numberOfMipmapLevels = buffer.int
            val bytesOfKeyValueData = buffer.int

            // Skips the key/value block unread; zero or negative sizes leave the position alone.
            if (bytesOfKeyValueData > 0) {
                buffer.position(buffer.position() + bytesOfKeyValueData)
            }

            // Read image
            val imageSize = buffer.int
            
            val textureFormat = Texture.InternalFormat.RGBA8
            // Six faces selects a cubemap sampler; any other count gives a 2D texture.
            val sampler = if (numberOfFaces == 6) Texture.Sampler.SAMPLER_CUBEMAP else Texture.Sampler.SAMPLER_2D
            
            val texture = Texture.Builder()
                .width(pixelWidth)
                .height(pixelHeight)
                .sampler(sampler)
                .format(textureFormat)
                .build(engine)

            // Copies imageSize bytes for each face (a cubemap's six faces follow one another); a
            // size beyond what remains throws, so the method returns null.
            val imageData = ByteArray(imageSize * (if (numberOfFaces == 6) 6 else 1))
            buffer.get(imageData)
            val imageBuffer = ByteBuffer.wrap(imageData)

            val format = if (glInternalFormat >= 0x8C4C && glInternalFormat <= 0x8C59) {
                Texture.Format.RGBA
            } else if (glInternalFormat >= 0x83F0 && glInternalFormat <= 0x83F3) {
                Texture.Format.RGBA
            } else {
                Texture.Format.RGBA
            }
            
            val type = Texture.Type.UBYTE
            
            val descriptor = Texture.PixelBufferDescriptor(imageBuffer, format, type)
            if (numberOfFaces == 6) {
                texture.setImage(engine, 0, descriptor, IntArray(6) { it * imageSize })
            } else {
                texture.setImage(engine, 0, descriptor)
            }

            return texture
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
