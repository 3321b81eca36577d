/*
 * Checks that a fendavan wrapping a BufferedImage survives Java object serialization. The image is
 * written to a byte stream and read back, and then its width and one pixel are compared.
 */
package FendaVan;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.jupiter.api.Test;

class fendavanTest {

	@Test
	void lImageTraverseLaSerialisation() throws Exception {
		BufferedImage im = new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB);
		// The pixel at (3,2) is the one value that tells the read-back image apart from a blank 7
		// by 5 one.
		im.setRGB(3, 2, 0xFF8800);
		ByteArrayOutputStream octets = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(octets)) {
			out.writeObject(new fendavan(im));
		}
		fendavan relu = (fendavan) new ObjectInputStream(new ByteArrayInputStream(octets.toByteArray())).readObject();
		// Both restore() and getimg() are expected to give back the 7-pixel-wide image after
		// deserialization.
		assertEquals(7, relu.restore().getWidth());
		BufferedImage img = relu.getimg();
		assertEquals(7, img.getWidth());
		// getRGB on a TYPE_INT_RGB image reports the alpha byte as fully set, so only the low 24
		// bits are compared with 0xFF8800.
		assertEquals(0xFF8800, img.getRGB(3, 2) & 0xFFFFFF);
	}
}
