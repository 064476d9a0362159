/*
 * Builds a whole PDF 1.4 file in memory and then writes it to disk. Each image is decoded, turned
 * into raw 8-bit RGB, deflated and placed as an image XObject on a page whose MediaBox equals its
 * pixel size. Objects are numbered in the order they are appended, and their byte offsets,
 * collected in offsets, feed the cross-reference table at the end. The page numbers in kids rely
 * on that order, so objects must be added exactly as the catalog, the pages tree, then page,
 * content and image for each image.
 */
package com.norronia.tools.paper.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.zip.DeflaterOutputStream;

/**
 * Writes images into a PDF, one page an image, each page the size of its image.
 */
public final class PdfUtil {
    private PdfUtil() {
    }

    /**
     * Writes dir/fileName, a PDF whose pages are the given image files in order, each embedded as
     * Flate-compressed RGB.
     */
    public static void createPdfByimgs(String dir, String fileName, List<String> imgs)
            throws ExecutionException, InterruptedException {
        // Objects: 1 catalog, 2 pages, then per image a page, its content stream and its image.
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        // offsets.get(n - 1) is the byte offset of object n, because addObject and addStream
        // number each object by the list size after adding.
        List<Integer> offsets = new ArrayList<>();
        write(pdf, "%PDF-1.4\n");
        addObject(pdf, offsets, "<< /Type /Catalog /Pages 2 0 R >>");
        StringBuilder kids = new StringBuilder();
        // Page objects are 3, 6, 9 and on, since each image takes three objects; two images give
        // kids "3 0 R 6 0 R ".
        for (int i = 0; i < imgs.size(); i++) {
            kids.append(3 + 3 * i).append(" 0 R ");
        }
        addObject(pdf, offsets, "<< /Type /Pages /Kids [ " + kids + "] /Count " + imgs.size() + " >>");
        for (int i = 0; i < imgs.size(); i++) {
            Bitmap bitmap = BitmapFactory.decodeFile(imgs.get(i));
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // The pixels are held as an int each, then again as three bytes each, so memory grows
            // with width times height.
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            bitmap.recycle();
            byte[] rgb = new byte[pixels.length * 3];
            for (int p = 0; p < pixels.length; p++) {
                // Alpha is dropped, and each byte cast keeps the low 8 bits: 0xFF336699 gives
                // 0x33, 0x66, 0x99.
                rgb[3 * p] = (byte) (pixels[p] >> 16);
                rgb[3 * p + 1] = (byte) (pixels[p] >> 8);
                rgb[3 * p + 2] = (byte) pixels[p];
            }
            ByteArrayOutputStream deflated = new ByteArrayOutputStream();
            // Closing the deflater finishes the zlib stream that FlateDecode expects, so the
            // deflated bytes are complete only after this block.
            try (OutputStream deflater = new DeflaterOutputStream(deflated)) {
                deflater.write(rgb);
            } catch (IOException e) {
                throw new ExecutionException(e);
            }
            // The content stream follows as page + 1 and the image as page + 2, matching the order
            // of the three adds below.
            int page = 3 + 3 * i;
            addObject(pdf, offsets, "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + width + " " + height
                    + "] /Resources << /XObject << /Im0 " + (page + 2) + " 0 R >> >> /Contents " + (page + 1) + " 0 R >>");
            // The cm operator scales the unit square to width by height at the origin, so the
            // image fills the MediaBox; Im0 is the name declared in the page's resources.
            byte[] content = ("q " + width + " 0 0 " + height + " 0 0 cm /Im0 Do Q").getBytes(StandardCharsets.US_ASCII);
            addStream(pdf, offsets, "", content);
            addStream(pdf, offsets, " /Type /XObject /Subtype /Image /Width " + width + " /Height " + height
                    + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /FlateDecode", deflated.toByteArray());
        }
        // The byte position where the xref table starts, which the trailer gives after startxref.
        int xref = pdf.size();
        // Entry 0 is the head of the free list, so the table and /Size count the objects plus one.
        StringBuilder trailer = new StringBuilder("xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) {
            // Each entry takes exactly 20 bytes: a 10-digit offset, the generation, the n flag and
            // a two-character line end.
            trailer.append(String.format("%010d 00000 n \n", offset));
        }
        trailer.append("trailer\n<< /Size ").append(offsets.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        write(pdf, trailer.toString());
        // The file is opened only after the whole document is built, so an IOException while
        // deflating throws before any file is created.
        try (OutputStream out = new FileOutputStream(new File(dir, fileName))) {
            pdf.writeTo(out);
        } catch (IOException e) {
            throw new ExecutionException(e);
        }
    }

    private static void addObject(ByteArrayOutputStream pdf, List<Integer> offsets, String body) {
        offsets.add(pdf.size());
        // The number is the list size after adding, so objects are numbered from 1 in call order.
        write(pdf, offsets.size() + " 0 obj\n" + body + "\nendobj\n");
    }

    private static void addStream(ByteArrayOutputStream pdf, List<Integer> offsets, String dictionary, byte[] data) {
        offsets.add(pdf.size());
        // /Length is the byte count of data alone, not of the newline written before endstream.
        write(pdf, offsets.size() + " 0 obj\n<<" + dictionary + " /Length " + data.length + " >>\nstream\n");
        pdf.write(data, 0, data.length);
        write(pdf, "\nendstream\nendobj\n");
    }

    private static void write(ByteArrayOutputStream pdf, String text) {
        // Every piece of text written here is ASCII, so US-ASCII keeps one byte a character and
        // the offsets exact.
        byte[] bytes = text.getBytes(StandardCharsets.US_ASCII);
        pdf.write(bytes, 0, bytes.length);
    }
}
