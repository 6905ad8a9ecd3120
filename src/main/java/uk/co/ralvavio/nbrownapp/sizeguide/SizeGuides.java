package uk.co.ralvavio.nbrownapp.sizeguide;

import androidx.compose.foundation.text.d3_2;

import java.util.List;

import kotlin.collections.c1_2;
import kotlin.collections.e0_2;
import kotlin.collections.f0_2;
import app.context.Helpers;

/**
 * Static size guide data.
 */
public abstract class SizeGuides {

    /**
     * The list of every size guide. It is final and assigned exactly once, at the end of the
     * static block below, after all five guides have been built. The class is abstract and has no
     * members besides this field, so it is only ever used through this field.
     */
    public static final List<SizeGuide> categories;

    static {
        // Every table is built the same way: a title, a list of units, then rows. The first row
        // holds only SizeGuideNameCell headers. Each later row starts with one SizeGuideValueCell,
        // followed by one SizeGuideUnitSizesCell for each header after the first. Casual Shirts,
        // for example, has two headers ("Size", "Chest"), so each row has one value cell and one
        // unit-sizes cell. Adding a header means adding a cell to every row below it, and the
        // reverse.
        SizeGuide menswear = new SizeGuide("Menswear", f0_2.h(
            // Casual Shirts
            new SizeGuideTable("Casual Shirts",
                f0_2.h(new SizeUnit[]{SizeUnit.fromString("cm"), SizeUnit.fromString("inch")}),
                f0_2.h(
                    f0_2.h(new SizeGuideNameCell("Size"), new SizeGuideNameCell("Chest")),
                    f0_2.h(new SizeGuideValueCell("S"), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("91 - 97")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("36 - 38"))))),
                    f0_2.h(new SizeGuideValueCell("M"), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("99 - 104")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("39 - 41"))))),
                    f0_2.h(new SizeGuideValueCell("L"), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("107 - 112")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("42 - 44"))))),
                    f0_2.h(new SizeGuideValueCell("XL"), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("114 - 119")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("45 - 47"))))),
                    f0_2.h(new SizeGuideValueCell("1XL"), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("122 - 127")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("48 - 50"))))),
                    f0_2.h(new SizeGuideValueCell("2XL"), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("132 - 137")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("52 - 54"))))),
                    f0_2.h(new SizeGuideValueCell("3XL"), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("142 - 147")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("56 - 58"))))),
                    f0_2.h(new SizeGuideValueCell("4XL"), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("152 - 157")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("60 - 62"))))),
                    f0_2.h(new SizeGuideValueCell("5XL"), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("163 - 168")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("64 - 66")))))
                )),
            // Formal Shirts
            new SizeGuideTable("Formal Shirts",
                f0_2.h(new SizeUnit[]{SizeUnit.fromString("cm"), SizeUnit.fromString("inch")}),
                f0_2.h(
                    f0_2.h(new SizeGuideNameCell("Neck size"), new SizeGuideNameCell("Chest")),
                    f0_2.h(new SizeGuideValueCell("15.5"), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("102")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("40"))))),
                    f0_2.h(new SizeGuideValueCell("16"), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("107")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("42"))))),
                    f0_2.h(new SizeGuideValueCell("16.5"), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("112")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("44"))))),
                    f0_2.h(new SizeGuideValueCell("17"), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("117")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("46"))))),
                    f0_2.h(new SizeGuideValueCell("17.5"), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("122")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("48"))))),
                    f0_2.h(new SizeGuideValueCell("18"), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("127")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("50"))))),
                    f0_2.h(new SizeGuideValueCell("18.5"), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("132")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("52"))))),
                    f0_2.h(new SizeGuideValueCell("19"), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("137")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("54"))))),
                    f0_2.h(new SizeGuideValueCell("19.5"), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("142")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("56"))))),
                    f0_2.h(new SizeGuideValueCell("20"), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("147")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("58"))))),
                    f0_2.h(new SizeGuideValueCell("20.5"), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("152")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("60"))))),
                    f0_2.h(new SizeGuideValueCell("21"), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("157")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("62")))))

                )),
            // Jeans, Trousers & Chinos
            new SizeGuideTable("Jeans, Trousers & Chinos",
                e0_2.a(SizeUnit.fromString("inch")),
                f0_2.h(
                    f0_2.h(new SizeGuideNameCell("Waist (cm)"), new SizeGuideNameCell("Waist (inches)")),
                    f0_2.h(new SizeGuideValueCell("81"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("32", SizeUnit.fromString("inch")))),
                    f0_2.h(new SizeGuideValueCell("86"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("34", SizeUnit.fromString("inch")))),
                    f0_2.h(new SizeGuideValueCell("91"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("36", SizeUnit.fromString("inch")))),
                    f0_2.h(new SizeGuideValueCell("96"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("38", SizeUnit.fromString("inch")))),
                    f0_2.h(new SizeGuideValueCell("102"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("40", SizeUnit.fromString("inch")))),
                    f0_2.h(new SizeGuideValueCell("107"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("42", SizeUnit.fromString("inch")))),
                    f0_2.h(new SizeGuideValueCell("112"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("44", SizeUnit.fromString("inch")))),
                    f0_2.h(new SizeGuideValueCell("117"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("46", SizeUnit.fromString("inch")))),
                    f0_2.h(new SizeGuideValueCell("122"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("48", SizeUnit.fromString("inch")))),
                    f0_2.h(new SizeGuideValueCell("127"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("50", SizeUnit.fromString("inch")))),
                    f0_2.h(new SizeGuideValueCell("132"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("52", SizeUnit.fromString("inch")))),
                    f0_2.h(new SizeGuideValueCell("137"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("54", SizeUnit.fromString("inch")))),
                    f0_2.h(new SizeGuideValueCell("142"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("56", SizeUnit.fromString("inch")))),
                    f0_2.h(new SizeGuideValueCell("147"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("58", SizeUnit.fromString("inch")))),
                    f0_2.h(new SizeGuideValueCell("152"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("60", SizeUnit.fromString("inch")))),
                    f0_2.h(new SizeGuideValueCell("157"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("62", SizeUnit.fromString("inch")))),
                    f0_2.h(new SizeGuideValueCell("163"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("65", SizeUnit.fromString("inch"))))
                )),
            // Leg length
            new SizeGuideTable(null,
                f0_2.h(new SizeUnit[]{SizeUnit.fromString("cm"), SizeUnit.fromString("inch")}),
                f0_2.h(
                    f0_2.h(new SizeGuideNameCell("Size"), new SizeGuideNameCell("Leg Length")),
                    f0_2.h(new SizeGuideValueCell("XS"), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("69")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("27"))))),
                    f0_2.h(new SizeGuideValueCell("S"), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("74")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("29"))))),
                    f0_2.h(new SizeGuideValueCell("R"), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("79")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("31"))))),
                    f0_2.h(new SizeGuideValueCell("L"), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("84")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("33"))))),
                    f0_2.h(new SizeGuideValueCell("XL"), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("89")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("35")))))
                ))
        ));

        // Every footwear table uses only "mm" and has three headers, "Size", "Mens", "Womens". So
        // each row carries two unit-sizes cells, Mens first and then Womens. Swapping them would
        // put each figure under the wrong heading.
        SizeGuide footwear = new SizeGuide("Footwear", f0_2.h(new SizeGuideTable("Standard Fit (Foot Length)",
                e0_2.a(SizeUnit.fromString("mm")),
                f0_2.h(
                    f0_2.h(new SizeGuideNameCell("Size"), new SizeGuideNameCell("Mens"), new SizeGuideNameCell("Womens")),
                    f0_2.h(new SizeGuideValueCell("3"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("-", SizeUnit.fromString("mm"))), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("210", SizeUnit.fromString("mm")))),
                    f0_2.h(new SizeGuideValueCell("4"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("-", SizeUnit.fromString("mm"))), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("216", SizeUnit.fromString("mm")))),
                    f0_2.h(new SizeGuideValueCell("5"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("-", SizeUnit.fromString("mm"))), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("222", SizeUnit.fromString("mm")))),
                    f0_2.h(new SizeGuideValueCell("6"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("239", SizeUnit.fromString("mm"))), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("228", SizeUnit.fromString("mm")))),
                    f0_2.h(new SizeGuideValueCell("7"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("245", SizeUnit.fromString("mm"))), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("234", SizeUnit.fromString("mm")))),
                    f0_2.h(new SizeGuideValueCell("8"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("251", SizeUnit.fromString("mm"))), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("241", SizeUnit.fromString("mm")))),
                    f0_2.h(new SizeGuideValueCell("9"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("257", SizeUnit.fromString("mm"))), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("247", SizeUnit.fromString("mm")))),
                    f0_2.h(new SizeGuideValueCell("10"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("263", SizeUnit.fromString("mm"))), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("-", SizeUnit.fromString("mm")))),
                    f0_2.h(new SizeGuideValueCell("11"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("269", SizeUnit.fromString("mm"))), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("-", SizeUnit.fromString("mm")))),
                    f0_2.h(new SizeGuideValueCell("12"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("275", SizeUnit.fromString("mm"))), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("-", SizeUnit.fromString("mm")))),
                    f0_2.h(new SizeGuideValueCell("13"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("281", SizeUnit.fromString("mm"))), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("-", SizeUnit.fromString("mm")))),
                    f0_2.h(new SizeGuideValueCell("14"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("287", SizeUnit.fromString("mm"))), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("-", SizeUnit.fromString("mm")))),
                    f0_2.h(new SizeGuideValueCell("15"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("293", SizeUnit.fromString("mm"))), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("-", SizeUnit.fromString("mm"))))
                )),
                new SizeGuideTable("Wide Fit (Foot Length)",
                    e0_2.a(SizeUnit.fromString("mm")),
                    f0_2.h(
                        f0_2.h(new SizeGuideNameCell("Size"), new SizeGuideNameCell("Mens"), new SizeGuideNameCell("Womens")),
                        f0_2.h(new SizeGuideValueCell("3"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("-", SizeUnit.fromString("mm"))), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("216", SizeUnit.fromString("mm")))),
                        f0_2.h(new SizeGuideValueCell("4"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("-", SizeUnit.fromString("mm"))), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("222", SizeUnit.fromString("mm")))),
                        f0_2.h(new SizeGuideValueCell("5"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("-", SizeUnit.fromString("mm"))), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("228", SizeUnit.fromString("mm")))),
                        f0_2.h(new SizeGuideValueCell("6"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("245", SizeUnit.fromString("mm"))), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("234", SizeUnit.fromString("mm")))),
                        f0_2.h(new SizeGuideValueCell("7"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("251", SizeUnit.fromString("mm"))), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("241", SizeUnit.fromString("mm")))),
                        f0_2.h(new SizeGuideValueCell("8"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("257", SizeUnit.fromString("mm"))), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("247", SizeUnit.fromString("mm")))),
                        f0_2.h(new SizeGuideValueCell("9"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("263", SizeUnit.fromString("mm"))), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("254", SizeUnit.fromString("mm")))),
                        f0_2.h(new SizeGuideValueCell("10"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("269", SizeUnit.fromString("mm"))), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("-", SizeUnit.fromString("mm")))),
                        f0_2.h(new SizeGuideValueCell("11"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("275", SizeUnit.fromString("mm"))), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("-", SizeUnit.fromString("mm")))),
                        f0_2.h(new SizeGuideValueCell("12"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("281", SizeUnit.fromString("mm"))), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("-", SizeUnit.fromString("mm")))),
                        f0_2.h(new SizeGuideValueCell("13"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("287", SizeUnit.fromString("mm"))), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("-", SizeUnit.fromString("mm")))),
                        f0_2.h(new SizeGuideValueCell("14"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("293", SizeUnit.fromString("mm"))), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("-", SizeUnit.fromString("mm")))),
                        f0_2.h(new SizeGuideValueCell("15"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("299", SizeUnit.fromString("mm"))), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("-", SizeUnit.fromString("mm"))))
                    )),
                new SizeGuideTable("Extra Wide Fit (Foot Length)",
                    e0_2.a(SizeUnit.fromString("mm")),
                    f0_2.h(
                        f0_2.h(new SizeGuideNameCell("Size"), new SizeGuideNameCell("Mens"), new SizeGuideNameCell("Womens")),
                        f0_2.h(new SizeGuideValueCell("3"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("-", SizeUnit.fromString("mm"))), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("222", SizeUnit.fromString("mm")))),
                        f0_2.h(new SizeGuideValueCell("4"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("-", SizeUnit.fromString("mm"))), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("228", SizeUnit.fromString("mm")))),
                        f0_2.h(new SizeGuideValueCell("5"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("-", SizeUnit.fromString("mm"))), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("234", SizeUnit.fromString("mm")))),
                        f0_2.h(new SizeGuideValueCell("6"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("251", SizeUnit.fromString("mm"))), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("241", SizeUnit.fromString("mm")))),
                        f0_2.h(new SizeGuideValueCell("7"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("257", SizeUnit.fromString("mm"))), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("247", SizeUnit.fromString("mm")))),
                        f0_2.h(new SizeGuideValueCell("8"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("263", SizeUnit.fromString("mm"))), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("254", SizeUnit.fromString("mm")))),
                        f0_2.h(new SizeGuideValueCell("9"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("269", SizeUnit.fromString("mm"))), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("260", SizeUnit.fromString("mm")))),
                        f0_2.h(new SizeGuideValueCell("10"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("275", SizeUnit.fromString("mm"))), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("-", SizeUnit.fromString("mm")))),
                        f0_2.h(new SizeGuideValueCell("11"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("281", SizeUnit.fromString("mm"))), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("-", SizeUnit.fromString("mm")))),
                        f0_2.h(new SizeGuideValueCell("12"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("287", SizeUnit.fromString("mm"))), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("-", SizeUnit.fromString("mm")))),
                        f0_2.h(new SizeGuideValueCell("13"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("293", SizeUnit.fromString("mm"))), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("-", SizeUnit.fromString("mm")))),
                        f0_2.h(new SizeGuideValueCell("14"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("299", SizeUnit.fromString("mm"))), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("-", SizeUnit.fromString("mm")))),
                        f0_2.h(new SizeGuideValueCell("15"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("305", SizeUnit.fromString("mm"))), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("-", SizeUnit.fromString("mm"))))
                    )),
                new SizeGuideTable("Extra Ultra Wide Fit (Foot Length)",
                    e0_2.a(SizeUnit.fromString("mm")),
                    f0_2.h(
                        f0_2.h(new SizeGuideNameCell("Size"), new SizeGuideNameCell("Mens"), new SizeGuideNameCell("Womens")),
                        f0_2.h(new SizeGuideValueCell("3"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("-", SizeUnit.fromString("mm"))), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("228", SizeUnit.fromString("mm")))),
                        f0_2.h(new SizeGuideValueCell("4"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("-", SizeUnit.fromString("mm"))), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("234", SizeUnit.fromString("mm")))),
                        f0_2.h(new SizeGuideValueCell("5"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("-", SizeUnit.fromString("mm"))), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("241", SizeUnit.fromString("mm")))),
                        f0_2.h(new SizeGuideValueCell("6"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("263", SizeUnit.fromString("mm"))), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("247", SizeUnit.fromString("mm")))),
                        f0_2.h(new SizeGuideValueCell("7"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("269", SizeUnit.fromString("mm"))), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("254", SizeUnit.fromString("mm")))),
                        f0_2.h(new SizeGuideValueCell("8"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("275", SizeUnit.fromString("mm"))), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("260", SizeUnit.fromString("mm")))),
                        f0_2.h(new SizeGuideValueCell("9"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("281", SizeUnit.fromString("mm"))), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("266", SizeUnit.fromString("mm")))),
                        f0_2.h(new SizeGuideValueCell("10"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("287", SizeUnit.fromString("mm"))), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("-", SizeUnit.fromString("mm")))),
                        f0_2.h(new SizeGuideValueCell("11"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("293", SizeUnit.fromString("mm"))), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("-", SizeUnit.fromString("mm")))),
                        f0_2.h(new SizeGuideValueCell("12"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("299", SizeUnit.fromString("mm"))), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("-", SizeUnit.fromString("mm")))),
                        f0_2.h(new SizeGuideValueCell("13"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("305", SizeUnit.fromString("mm"))), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("-", SizeUnit.fromString("mm")))),
                        f0_2.h(new SizeGuideValueCell("14"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("311", SizeUnit.fromString("mm"))), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("-", SizeUnit.fromString("mm")))),
                        f0_2.h(new SizeGuideValueCell("15"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("317", SizeUnit.fromString("mm"))), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("-", SizeUnit.fromString("mm"))))
                    ))
        ));

        // Womenswear
        SizeGuide womenswear = new SizeGuide("Womenswear",
                f0_2.h(
                    new SizeGuideTable("Garment size",
                        f0_2.h(new SizeUnit[]{SizeUnit.fromString("cm"), SizeUnit.fromString("inch")}),
                        f0_2.h(
                            f0_2.h(new SizeGuideNameCell("Size"), new SizeGuideNameCell("Bust"), new SizeGuideNameCell("Waist"), new SizeGuideNameCell("Hips")),
                            f0_2.h(new SizeGuideValueCell("10"), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("89")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("35")))), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("71")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("28")))), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("94")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("37"))))),
                            f0_2.h(new SizeGuideValueCell("12"), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("94")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("37")))), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("77")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("30")))), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("99")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("39"))))),
                            f0_2.h(new SizeGuideValueCell("14"), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("99")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("39")))), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("81")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("32")))), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("104")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("41"))))),
                            f0_2.h(new SizeGuideValueCell("16"), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("104")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("41")))), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("86.5")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("34")))), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("109")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("43"))))),
                            f0_2.h(new SizeGuideValueCell("18"), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("109")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("43")))), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("91.5")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("36")))), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("114")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("45"))))),
                            f0_2.h(new SizeGuideValueCell("20"), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("114")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("45")))), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("96.5")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("38")))), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("119.5")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("47"))))),
                            f0_2.h(new SizeGuideValueCell("22"), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("119.5")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("47")))), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("101.5")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("40")))), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("124.5")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("49"))))),
                            f0_2.h(new SizeGuideValueCell("24"), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("124.5")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("49")))), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("106.5")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("42")))), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("129.5")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("51"))))),
                            f0_2.h(new SizeGuideValueCell("26"), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("129.5")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("51")))), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("111.5")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("44")))), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("134.5")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("53"))))),
                            f0_2.h(new SizeGuideValueCell("28"), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("134.5")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("53")))), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("117")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("46")))), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("140")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("54"))))),
                            f0_2.h(new SizeGuideValueCell("30"), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("140")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("55")))), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("122")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("48")))), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("145")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("57"))))),
                            f0_2.h(new SizeGuideValueCell("32"), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("145")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("57")))), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("127")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("50")))), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("150")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("59"))))),
                            f0_2.h(new SizeGuideValueCell("34"), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("150")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("59")))), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("132")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("52")))), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("155")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("61"))))),
                            f0_2.h(new SizeGuideValueCell("36"), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("155")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("61")))), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("137")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("54")))), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("160")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("63"))))),
                            f0_2.h(new SizeGuideValueCell("38"), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("160")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("63")))), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("142")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("56")))), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("165")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("65")))))
                        )),
                    new SizeGuideTable("Petite Sizes",
                        e0_2.a(SizeUnit.fromString("text")),
                        f0_2.h(
                            f0_2.h(new SizeGuideNameCell("Garment"), new SizeGuideNameCell("Shortened")),
                            f0_2.h(new SizeGuideValueCell("Short dresses"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("up to 5cm", SizeUnit.fromString("text")))),
                            f0_2.h(new SizeGuideValueCell("Long dresses"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("up to 7.5cm", SizeUnit.fromString("text")))),
                            f0_2.h(new SizeGuideValueCell("Short Skirts"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("up to 2.5cm", SizeUnit.fromString("text")))),
                            f0_2.h(new SizeGuideValueCell("Long skirts"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("up to 5cm", SizeUnit.fromString("text")))),
                            f0_2.h(new SizeGuideValueCell("Trouser legs"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("up to 5cm", SizeUnit.fromString("text"))))
                        )),
                    new SizeGuideTable("Tall Sizes",
                        e0_2.a(SizeUnit.fromString("text")),
                        f0_2.h(
                            f0_2.h(new SizeGuideNameCell("Garment"), new SizeGuideNameCell("Lengthened")),
                            f0_2.h(new SizeGuideValueCell("Short dresses"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("up to 8cm", SizeUnit.fromString("text")))),
                            f0_2.h(new SizeGuideValueCell("Long dresses"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("up to 10.5cm", SizeUnit.fromString("text")))),
                            f0_2.h(new SizeGuideValueCell("Short Skirts"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("up to 5cm", SizeUnit.fromString("text")))),
                            f0_2.h(new SizeGuideValueCell("Long skirts"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("up to 7.5cm", SizeUnit.fromString("text")))),
                            f0_2.h(new SizeGuideValueCell("Rise lengths"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("up to 2cm", SizeUnit.fromString("text")))),
                            f0_2.h(new SizeGuideValueCell("Sleeve lengths"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("up to 3cm", SizeUnit.fromString("text")))),
                            f0_2.h(new SizeGuideValueCell("Trouser legs"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("up to 10cm", SizeUnit.fromString("text"))))
                        ))
                ));

        // In the Womenswear guide above, Garment size has four headers, "Size", "Bust", "Waist",
        // "Hips". So each row carries three unit-sizes cells, in that order, each with a cm entry
        // and then an inch entry.
        SizeGuide lingerie = new SizeGuide("Lingerie", e0_2.a(
                new SizeGuideTable("Back Band Measurement",
                    f0_2.h(new SizeUnit[]{SizeUnit.fromString("cm"), SizeUnit.fromString("inch")}),
                    f0_2.h(
                        f0_2.h(new SizeGuideNameCell("Back size"), new SizeGuideNameCell("Measurement")),
                        f0_2.h(new SizeGuideValueCell("28"), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("58.5 - 62.5")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("23 - 24.5"))))),
                        f0_2.h(new SizeGuideValueCell("30"), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("63.5 - 67.5")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("25 - 26.5"))))),
                        f0_2.h(new SizeGuideValueCell("32"), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("68.5 - 72.5")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("27 - 28.5"))))),
                        f0_2.h(new SizeGuideValueCell("34"), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("73.5 - 77.5")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("29 - 30.5"))))),
                        f0_2.h(new SizeGuideValueCell("36"), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("78.5 - 82.5")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("31 - 32.5"))))),
                        f0_2.h(new SizeGuideValueCell("38"), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("83.5 - 87.5")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("33 - 34.5"))))),
                        f0_2.h(new SizeGuideValueCell("40"), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("88.5 - 92.5")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("35 - 36.5"))))),
                        f0_2.h(new SizeGuideValueCell("42"), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("93.5 - 97.5")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("37 - 38.5"))))),
                        f0_2.h(new SizeGuideValueCell("44"), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("98.5 - 102.5")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("39 - 40.5"))))),
                        f0_2.h(new SizeGuideValueCell("46"), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("103.5 - 107.5")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("41 - 42.5"))))),
                        f0_2.h(new SizeGuideValueCell("48"), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("108.5 - 112.5")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("43 - 44.5"))))),
                        f0_2.h(new SizeGuideValueCell("50"), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("113.5 - 117.5")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("45 - 46.5"))))),
                        f0_2.h(new SizeGuideValueCell("52"), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("118.5 - 122.5")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("47 - 48.5"))))),
                        f0_2.h(new SizeGuideValueCell("54"), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("123.5 - 127.5")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("49 - 50.5"))))),
                        f0_2.h(new SizeGuideValueCell("56"), new SizeGuideUnitSizesCell(c1_2.g(d3_2.h3(SizeUnit.fromString("cm"), SizeValue.fromString("128.5 - 132.5")), d3_2.h3(SizeUnit.fromString("inch"), SizeValue.fromString("51 - 52.5")))))
                    ))
        ));

        // Jewellery
        SizeGuide ringSizing = new SizeGuide("Jewellery", e0_2.a(new SizeGuideTable("Rings",
                e0_2.a(SizeUnit.fromString("mm")),
                f0_2.h(
                        f0_2.h(new SizeGuideNameCell("Size"), new SizeGuideNameCell("Diameter \n (widest part of the ring)")),
                        f0_2.h(new SizeGuideValueCell("H"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("14.8", SizeUnit.fromString("mm")))),
                        f0_2.h(new SizeGuideValueCell("I"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("15.22", SizeUnit.fromString("mm")))),
                        f0_2.h(new SizeGuideValueCell("J"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("15.61", SizeUnit.fromString("mm")))),
                        f0_2.h(new SizeGuideValueCell("K"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("16.00", SizeUnit.fromString("mm")))),
                        f0_2.h(new SizeGuideValueCell("L"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("16.40", SizeUnit.fromString("mm")))),
                        f0_2.h(new SizeGuideValueCell("M"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("16.79", SizeUnit.fromString("mm")))),
                        f0_2.h(new SizeGuideValueCell("N"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("17.18", SizeUnit.fromString("mm")))),
                        f0_2.h(new SizeGuideValueCell("O"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("17.58", SizeUnit.fromString("mm")))),
                        f0_2.h(new SizeGuideValueCell("P"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("17.97", SizeUnit.fromString("mm")))),
                        f0_2.h(new SizeGuideValueCell("Q"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("18.36", SizeUnit.fromString("mm")))),
                        f0_2.h(new SizeGuideValueCell("R"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("18.76", SizeUnit.fromString("mm")))),
                        f0_2.h(new SizeGuideValueCell("S"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("19.15", SizeUnit.fromString("mm")))),
                        f0_2.h(new SizeGuideValueCell("T"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("19.55", SizeUnit.fromString("mm")))),
                        f0_2.h(new SizeGuideValueCell("U"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("19.94", SizeUnit.fromString("mm")))),
                        f0_2.h(new SizeGuideValueCell("V"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("20.33", SizeUnit.fromString("mm")))),
                        f0_2.h(new SizeGuideValueCell("W"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("20.78", SizeUnit.fromString("mm")))),
                        f0_2.h(new SizeGuideValueCell("X"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("21.18", SizeUnit.fromString("mm")))),
                        f0_2.h(new SizeGuideValueCell("Y"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("21.59", SizeUnit.fromString("mm")))),
                        f0_2.h(new SizeGuideValueCell("Z"), new SizeGuideUnitSizesCell(Helpers.sizeGuideMap("21.79", SizeUnit.fromString("mm"))))
                ))
        ));

        // The Jewellery guide above has one Rings table in "mm". Sizes run by letter from H to Z,
        // each with one diameter string.
        categories = f0_2.h(
                menswear,
                footwear,
                womenswear,
                lingerie,
                ringSizing
        );
    }
}
