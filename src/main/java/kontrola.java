/*
 * Reads the solution picture reseni.bmp as a 7-by-8 grid of 60-pixel cells and prints the errors
 * it finds. For each cell, main turns a 3x3 pattern of colour samples into a signed dot count via
 * CompareNum and poctyok. It turns four edge samples into an orientation code via natoceni, and
 * stores both in grids indexed from 1. Three checks then read those grids: codes must pair with
 * the right neighbour, counts must agree with codes, and every unordered pair of counts 0..6 must
 * occur exactly once.
 */
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

//Kontrola reseni vaseho mramoroveho puzzle


public class kontrola {

  /**
   * Returns 0 when count and code agree and 1 otherwise: counts 0, 1, 4 and 5 fit any code,
   * positive counts need 3 or 9, and negative ones need 12 or 6. For example, (-3, 12) gives 0 and
   * (3, 12) gives 1.
   */
  public  static int souhlasinatoceni(int pocet, int kod) {
    if (pocet == 0) return 0;
    if (pocet == 1) return 0;
    if (pocet == 4) return 0;
    if (pocet == 5) return 0;

    if (pocet > 0) {
      if (kod == 3) return 0;
      if (kod == 9) return 0;
    } else {
      if (kod == 12) return 0;
      if (kod == 6) return 0;
    }
    return 1;
  }

  /**
   * Returns 0 only for 9 with 3 or 12 with 6, in either order.
   */
  public  static int propoj(int kod1, int kod2) {
    if (kod1 == 9 && kod2 == 3) return 0;
    if (kod1 == 3 && kod2 == 9) return 0;
    if (kod1 == 12 && kod2 == 6) return 0;
    if (kod1 == 6 && kod2 == 12) return 0;
    return 1;
  }

  /**
   * Arguments are the colour classes of the top, right, bottom and left edge samples; the side
   * showing class 0 faces the partner cell. Any other combination gives 0, which fails every
   * pairing check in main.
   */
  public  static int natoceni(int a, int b, int c, int d) {
    if (a==1 && b==1 && c==0 && d==1) return 12;
    if (a==0 && b==1 && c==1 && d==1) return 6;

    if (a==2 && b==0 && c==2 && d==2) return 9;
    if (a==2 && b==2 && c==2 && d==0) return 3;

    return 0;
  }

  /**
   * Tests run in order, so the first matching threshold decides the class; unmatched colours print
   * their channels and return -1.
   */
  static public int CompareNum(int numer) {
    int cerv = (numer & 0x00FF0000) >> 16;
    int zel = (numer & 0x0000FF00) >> 8;
    int modr = numer & 0x000000FF;

    if (cerv > 100 && zel > 100 && modr > 100) {
      return 0; //lesk
    }
    if (cerv < 50 && zel < 50 && modr < 50) {
      return 3; //stin
    }
    if (cerv < 100 && zel < 100 && modr > 100) return 1; //modra

    if (zel > 100 && cerv < 100 && modr < 100) return 2; //green

    // Strongly red pixels share class 2 with green ones.
    if (cerv > 165 && zel < 50 && modr < 60) return 2;

    System.out.println(cerv + "/" + zel + "/" + modr + "  ");

    return -1;
  }

  /**
   * The centre sample e picks even (0, 2, 4, 6) or odd (1, 3, 5) results, and the sign tells
   * whether class 3 was found at a or b (positive) or at c or d (negative). For example, e=1 with
   * only c=3 gives -3, so magnitudes stay within 0..6.
   */
  public  static int poctyok(int a, int b, int c, int d, int e, int f, int g, int h, int i) {

    if (e == 0) {
      // stin 
      if (b == 3) return 6;
      if (d == 3) return -6;
      if (a == 3 && c == 3) return 4;
      if (a == 3) return 2;
      if (c == 3) return -2;
      return 0;
    } else {
      if (a == 3 && c == 3) return 5;
      if (a == 3) return 3;
      if (c == 3) return -3;
      return 1;
    }
  }

  static public void main(String[] args) throws IOException {

    System.out.println("RESENI.BMP vypis chyb");
    System.out.println("barvy");

    // Edge samples reach x=479 and y=419, so the image must be at least 480x420 pixels or getRGB
    // may throw.
    BufferedImage obrazek = ImageIO.read(new File("reseni.bmp"));

    int[][] natoceni = new int[8][9];
    for (int y = 0; y < 8; y++)
      for (int x = 0; x < 9; x++)
        natoceni[y][x] = 0;

    // 9 lies outside what poctyok returns; only row 0 and column 0 keep it.
    int[][] pocty = new int[8][9];
    for (int y = 0; y < 8; y++)
      for (int x = 0; x < 9; x++)
        pocty[y][x] = 9;

    int[] a = new int[28 + 1];
    int[] b = new int[28 + 1];
    int[] kolikrat = new int[28 + 1];

    // tabulka vsech dvojic hodnot (vz <= sl) a kolikrat se vyskytly
    int sl = 0;
    int vz = 0;
    // sl runs from vz to 6, then vz rises and sl restarts at it: entries 1..7 are (0,0)..(0,6),
    // entry 8 is (1,1) and entry 28 is (6,6).
    for (int y = 1; y < 28 + 1; y++) {
      a[y] = vz;
      b[y] = sl;
      kolikrat[y] = 0;
      if (++sl > 6) {
        sl = ++vz;
      }
    }


    int r = 60;

    //radku

    for (int y = 100; y < 60; y++) {
      System.out.println("r=" + y);
      for (int x = 1; x < 360; x++) {
        int numer = obrazek.getRGB(x, y);
        int cif = CompareNum(numer);
        if (cif == 3) System.out.println(y + "/" + x + ":" + cif + "  ");
      }
    }

    for (int sy = 1; sy < 8; sy++) {
      for (int sx = 1; sx < 9; sx++) {

        // Cell centre; for sy=1, y0 = 60 - 30 + 1 = 31, and ctverec = 15 spaces the 3x3 pattern.
        int y0 = r * sy - r / 2 + 1;
        int x0 = r * sx - r / 2 + 1;

        int ctverec = r / 4;

        int a1 = CompareNum(obrazek.getRGB(x0 - ctverec, y0 - ctverec));
        int a2 = CompareNum(obrazek.getRGB(x0, y0 - ctverec));
        int a3 = CompareNum(obrazek.getRGB(x0 + ctverec, y0 - ctverec));
        int a4 = CompareNum(obrazek.getRGB(x0 - ctverec, y0));
        int a5 = CompareNum(obrazek.getRGB(x0, y0));
        int a6 = CompareNum(obrazek.getRGB(x0 + ctverec, y0));
        int a7 = CompareNum(obrazek.getRGB(x0 - ctverec, y0 + ctverec));
        int a8 = CompareNum(obrazek.getRGB(x0, y0 + ctverec));
        int a9 = CompareNum(obrazek.getRGB(x0 + ctverec, y0 + ctverec));

        //zistime stred bud. puntiku
        pocty[sy][sx] = poctyok(a1, a2, a3, a4, a5, a6, a7, a8, a9);


        //zistim priecnik


        //okraje
        int b1 = CompareNum(obrazek.getRGB(x0, y0 - r / 2 + 2));
        // b1..b4 are top, right, bottom and left, sampled 2 px inside the border, e.g. the top
        // sample of row 1 is at y = 31 - 28 = 3, in the order natoceni expects.
        int b2 = CompareNum(obrazek.getRGB(x0 + r / 2 - 2, y0));
        int b3 = CompareNum(obrazek.getRGB(x0, y0 + r / 2 - 2));
        int b4 = CompareNum(obrazek.getRGB(x0 - r / 2 + 2, y0));

        natoceni[sy][sx] = natoceni(b1, b2, b3, b4);
      }
    }

    System.out.println("---");
    System.out.println("");
    System.out.println("ramovani vypis chyb");

    // Row 0 and column 0 stay 0, so a 3 in column 1 or a 6 in row 1 is reported, as is a 9 in
    // column 8 or a 12 in row 7.
    for (int y = 1; y < 8; y++)
      for (int x = 1; x < 8 + 1; x++) {
        if (!((natoceni[y][x] == 9 && x < 8 && natoceni[y][x + 1] == 3) ||
                (natoceni[y][x] == 3 && natoceni[y][x - 1] == 9) ||
                (natoceni[y][x] == 12 && y < 7 && natoceni[y + 1][x] == 6) ||
                (natoceni[y][x] == 6 && natoceni[y - 1][x] == 12))
                ) {
          System.out.println("ramovani" + y + "/" + x);
        }
      }

    System.out.println("");
    System.out.println("---");
    System.out.println("");
    System.out.println("Test na natoceni vypis chyb");
    for (int y = 1; y < 8; y++)
      for (int x = 1; x < 8 + 1; x++) {
        if (souhlasinatoceni(pocty[y][x], natoceni[y][x]) == 1) {
          System.out.println(y + "/" + x);
        }
      }

    System.out.println("");
    System.out.println("---");
    System.out.println("");
    System.out.println("pocty kostek vypis chyb");

    for (int y = 1; y < 8; y++)
      for (int x = 1; x < 9; x++) {
        int pocet1 = 99;
        int pocet2 = 99;

        // Each pair is counted once, from its 9 or 12 cell, so the partner cells don't add it
        // again.
        if (natoceni[y][x] == 9 && x < 8) {
          pocet1 = pocty[y][x];
          pocet2 = pocty[y][x + 1];
        }
        if (natoceni[y][x] == 12 && y < 7) {
          pocet1 = pocty[y][x];
          pocet2 = pocty[y + 1][x];
        }

        // The sign only records orientation, so magnitudes are compared.
        if (pocet1 < 0) pocet1 = -pocet1;
        if (pocet2 < 0) pocet2 = -pocet2;

        // 99 marks cells without a partner and skips them.
        if (pocet1 < 9) {
          // Orders the pair to match the table's a <= b form, e.g. 3 and -2 become 2,3.
          if (pocet1 > pocet2) {
            int pp = pocet1;
            pocet1 = pocet2;
            pocet2 = pp;
          }


          for (int pp = 1; pp < 28 + 1; pp++)
            if (a[pp] == pocet1 && b[pp] == pocet2) {
              kolikrat[pp]++;
            }

        }
      }

    // Each of the 28 pairs must have been counted exactly once.
    for (int pp = 1; pp < 28 + 1; pp++) {
      if (kolikrat[pp] == 0) {
        System.out.println("chybi   " + a[pp] + "," + b[pp]);
      }
      if (kolikrat[pp] > 1) {
        System.out.println("vicekrat" + a[pp] + "," + b[pp]);
      }
    }


    System.out.println("");
    System.out.println("---");
    System.out.println("");
    System.out.println("konec");


  }

}
