/*
 * Draws a BMP picture of all 28 dominoes of a double-six set, saves it as reseni.bmp in the
 * working directory, runs kontrola.main on it and compares its captured standard output with an
 * expected four-section report built by zprava. The other tests call the colour, frame,
 * orientation and pip-count helpers of kontrola directly. reseni draws each half through oka. In
 * error mode it plants a wrong frame colour, a wrong pip count and rotated halves, and the second
 * assertion expects reports for each of them.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import javax.imageio.ImageIO;

import org.junit.Test;

//Testy kontroly reseni: obrazky se kresli zde a zapisuji do pracovni slozky testu


public class kontrolaTest {

  // oka lezici kostky jako bity mrizky 3x3 (radek * 3 + sloupec), pro 0 az 6
  static final int[] OKA = {0, 0x10, 0x101, 0x111, 0x145, 0x155, 0x1C7};

  /**
   * Draws the pips of value hodnota in the 1-based cell (y, x) of a 60-pixel grid. For each set
   * bit i of OKA, column i % 3 and row i / 3 give an offset of -1..1 times 15 pixels from the cell
   * centre, so bit 4 lands on the centre.
   */
  static void oka(Graphics2D g, int y, int x, int hodnota, boolean lezi) {
    g.setColor(Color.BLACK);
    for (int i = 0; i < 9; i++) {
      if ((OKA[hodnota] >> i & 1) == 0) continue;
      int dx = i % 3 - 1, dy = i / 3 - 1;
      // stojici kostka ma oka otocena o 90 stupnu
      int ox = lezi ? dx : -dy, oy = lezi ? dy : dx;
      // The 11-pixel oval starts 5 pixels before the computed point, so it is centred on it.
      g.fillOval(60 * x - 29 + 15 * ox - 5, 60 * y - 29 + 15 * oy - 5, 11, 11);
    }
  }

  // vsech 28 kostek: 8 stojicich v radcich 1-2, ostatni lezi v radcich 3-7
  static BufferedImage reseni(boolean chyby) {
    // 480 x 420 pixels gives 8 columns and 7 rows of 60-pixel cells.
    BufferedImage obrazek = new BufferedImage(480, 420, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = obrazek.createGraphics();
    g.setColor(Color.WHITE);
    g.fillRect(0, 0, 480, 420);
    int k = 0;
    for (int h1 = 0; h1 <= 6; h1++)
      for (int h2 = h1; h2 <= 6; h2++, k++) {
        boolean lezi = k >= 8;
        // k counts the pairs h1 <= h2. Lying dominoes fill four per row, e.g. k = 27 gives row 3 +
        // 19 / 4 = 7 and column 1 + 2 * 3 = 7.
        int y = lezi ? 3 + (k - 8) / 4 : 1;
        int x = lezi ? 1 + 2 * ((k - 8) % 4) : k + 1;
        int w = lezi ? 120 : 60, h = lezi ? 60 : 120;
        Color ramecek = !lezi ? Color.BLUE : k % 2 == 0 ? Color.GREEN : Color.RED;
        // k = 10 lies at row 3, column 5, so its orange frame is expected as ramovani3/5 and 3/6.
        if (chyby && k == 10) ramecek = Color.ORANGE;
        g.setColor(ramecek);
        g.fillRect(60 * x - 60, 60 * y - 60, w, h);
        g.setColor(Color.WHITE);
        // The white rectangle inset 6 pixels leaves only a 6-pixel coloured border.
        g.fillRect(60 * x - 54, 60 * y - 54, w - 12, h - 12);
        if (chyby && k == 27) { // leva polovina stoji a prava lezi, obe presahuji obrazek
          g.setColor(Color.BLUE);
          g.fillRect(60 * x - 60, 60 * y - 60, 60, 60);
          g.setColor(ramecek);
          g.fillRect(60 * x, 60 * y - 60, 60, 60);
          g.setColor(Color.WHITE);
          g.fillRect(60 * x - 54, 60 * y - 54, 48, 60);
          g.fillRect(60 * x + 6, 60 * y - 54, 60, 48);
        }
        oka(g, y, x, h1, lezi);
        // The second half sits right of the first when lying and below it when standing. In error
        // mode, k = 1 shows 2 pips instead of 1, and k = 8 (row 3, column 1) draws this half
        // rotated, giving natoceni 3/2.
        oka(g, lezi ? y : y + 1, lezi ? x + 1 : x, chyby && k == 1 ? 2 : h2, lezi && !(chyby && (k == 8 || k == 27)));
      }
    return obrazek;
  }

  static String zprava(String barvy, String ramovani, String natoceni, String pocty) {
    return "RESENI.BMP vypis chyb\nbarvy\n" + barvy + "---\n\nramovani vypis chyb\n" + ramovani
        + "\n---\n\nTest na natoceni vypis chyb\n" + natoceni
        + "\n---\n\npocty kostek vypis chyb\n" + pocty + "\n---\n\nkonec\n";
  }

  /**
   * Swaps System.out for a buffer while kontrola.main runs. The finally block restores the console
   * even if main throws, so later output is not lost.
   */
  static String spust(BufferedImage obrazek) throws Exception {
    ImageIO.write(obrazek, "bmp", new File("reseni.bmp"));
    PrintStream puvodni = System.out;
    ByteArrayOutputStream vystup = new ByteArrayOutputStream();
    System.setOut(new PrintStream(vystup, true));
    try {
      kontrola.main(new String[0]);
    } finally {
      System.setOut(puvodni);
    }
    return vystup.toString();
  }

  @Test
  public void kontrolaObrazku() throws Exception {
    assertEquals(zprava("", "", "", ""), spust(reseni(false)));
    // 255/200/0 is the RGB of Color.ORANGE. Pair 0,1 is expected missing and 0,2 doubled because k
    // = 1 draws 0,2.
    assertEquals(zprava("255/200/0  \n".repeat(6),
        "ramovani3/5\nramovani3/6\nramovani7/7\nramovani7/8\n", "3/2\n7/7\n7/8\n",
        "chybi   0,1\nvicekrat0,2\nchybi   1,4\nchybi   6,6\n"), spust(reseni(true)));
  }

  @Test
  public void barvy() {
    // Asserted classes: white 0, blue 1, green and red 2, black 3, anything else -1.
    assertEquals(0, kontrola.CompareNum(0xFFFFFF));
    assertEquals(3, kontrola.CompareNum(0x000000));
    assertEquals(1, kontrola.CompareNum(0x0000FF));
    assertEquals(2, kontrola.CompareNum(0x00FF00));
    assertEquals(2, kontrola.CompareNum(0xFF0000));
    assertEquals(-1, kontrola.CompareNum(0xFFC800));
  }

  @Test
  public void ramecky() {
    // natoceni gives 0 when all four arguments match, and 6, 9, 12 or 3 when the first, second,
    // third or fourth one differs. propoj gives 0 for 9/3 and 12/6 in either order, and 1 for 9/9.
    assertEquals(12, kontrola.natoceni(1, 1, 0, 1));
    assertEquals(6, kontrola.natoceni(0, 1, 1, 1));
    assertEquals(9, kontrola.natoceni(2, 0, 2, 2));
    assertEquals(3, kontrola.natoceni(2, 2, 2, 0));
    assertEquals(0, kontrola.natoceni(1, 1, 1, 1));
    assertEquals(0, kontrola.propoj(9, 3));
    assertEquals(0, kontrola.propoj(3, 9));
    assertEquals(0, kontrola.propoj(12, 6));
    assertEquals(0, kontrola.propoj(6, 12));
    assertEquals(1, kontrola.propoj(9, 9));
  }

  @Test
  public void pocty() {
    // Arguments are the nine grid cells row by row, with 3 marking a pip. For example, two full
    // rows give 6 and the same pattern turned 90 degrees gives -6.
    assertEquals(6, kontrola.poctyok(3, 3, 3, 0, 0, 0, 3, 3, 3));
    assertEquals(-6, kontrola.poctyok(3, 0, 3, 3, 0, 3, 3, 0, 3));
    assertEquals(4, kontrola.poctyok(3, 0, 3, 0, 0, 0, 3, 0, 3));
    assertEquals(2, kontrola.poctyok(3, 0, 0, 0, 0, 0, 0, 0, 3));
    assertEquals(-2, kontrola.poctyok(0, 0, 3, 0, 0, 0, 3, 0, 0));
    assertEquals(0, kontrola.poctyok(0, 0, 0, 0, 0, 0, 0, 0, 0));
    assertEquals(5, kontrola.poctyok(3, 0, 3, 0, 3, 0, 3, 0, 3));
    assertEquals(3, kontrola.poctyok(3, 0, 0, 0, 3, 0, 0, 0, 3));
    assertEquals(-3, kontrola.poctyok(0, 0, 3, 0, 3, 0, 3, 0, 0));
    assertEquals(1, kontrola.poctyok(0, 0, 0, 0, 3, 0, 0, 0, 0));
  }

  @Test
  public void souhlasinatoceni() {
    for (int pocet : new int[] {0, 1, 4, 5})
      assertEquals(0, kontrola.souhlasinatoceni(pocet, 0));
    // Per these cases, 6 with 9, 2 with 3 and -6 with 12 return 0, while 3 with 12 and -3 with 9
    // return 1.
    assertEquals(0, kontrola.souhlasinatoceni(6, 9));
    assertEquals(0, kontrola.souhlasinatoceni(2, 3));
    assertEquals(1, kontrola.souhlasinatoceni(3, 12));
    assertEquals(0, kontrola.souhlasinatoceni(-6, 12));
    assertEquals(0, kontrola.souhlasinatoceni(-2, 6));
    assertEquals(1, kontrola.souhlasinatoceni(-3, 9));
  }
}
