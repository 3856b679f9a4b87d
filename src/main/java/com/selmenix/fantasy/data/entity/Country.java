/*
 * Countries keyed by a fixed numeric ID, resolved from that ID by valueOf(int).
 */
package com.selmenix.fantasy.data.entity;

public enum Country {
  UNKNOWN(0),
  UNITED_STATES(1),
  CANADA(2),
  UNITED_KINGDOM(3),
  RUSSIAN_FEDERATION(4),
  FRANCE(5),
  DOMINICAN_REPUBLIC(6),
  YUGOSLAVIA(7),
  BRAZIL(8),
  GEORGIA(9),
  BOSNIA_AND_HERZEGOWINA(10),
  SENEGAL(11),
  CONGO(12),
  SWEDEN(13),
  SUDAN(15),
  ITALY(16),
  ISRAEL(17),
  JAMAICA(18),
  AUSTRALIA(19),
  SPAIN(20),
  NIGERIA(21),
  ARGENTINA(22),
  TURKEY(23),
  SOUTH_AFRICA(24),
  HAITI(25),
  CAMEROON(26),
  PUERTO_RICO(27),
  BELGIUM(28),
  VENEZUELA(29),
  SWITZERLAND(30),
  TANZANIA(31),
  MEXICO(32),
  POLAND(33),
  US_VIRGIN_ISLANDS(34),
  NEW_ZEALAND(35),
  IRAN(36),
  LITHUANIA(37),
  CZECHOSLOVAKIA(38),
  GERMANY(39),
  GREECE(40),
  CHINA(41),
  DENMARK(42),
  FINLAND(43),
  AUSTRIA(45),
  CZECH_REPUBLIC(46),
  BAHAMAS(47),
  BRUNEI(48),
  EAST_GERMANY(49),
  NORWAY(50),
  JAPAN(51),
  TAIWAN(52),
  CUBA(53),
  COLOMBIA(54),
  PANAMA(55),
  NETHERLANDS(56),
  NETHERLANDS_ANTILLES(57),
  SOUTH_KOREA(58),
  SAUDI_ARABIA(60),
  SLOVAKIA(61),
  LATVIA(62),
  BRITISH_COLUMBIA(63),
  SERBIA(64),
  MONTENEGRO(65),
  UKRAINE(66),
  SERBIA_MONTENEGRO(67),
  AMERICAN_SAMOA(68),
  GHANA(69),
  SAMOA(70),
  KENYA(71),
  LIBERIA(72),
  ROMANIA(73),
  PHILIPPINES(74),
  SCOTLAND(75),
  TONGA(76),
  BARBADOS(77),
  ARUBA(78),
  BELARUS(79),
  WALES(80),
  ANGOLA(81),
  CAPE_VERDE(82),
  CROATIA(83),
  BOLIVIA(84),
  URUGUAY(85),
  PARAGUAY(86),
  PERU(87),
  ECUADOR(88),
  EL_SALVADOR(89),
  COSTA_RICA(90),
  GUATEMALA(91),
  PORTUGAL(93),
  NICARAGUA(94),
  CYPRUS(95),
  KAZAKHSTAN(96),
  IRELAND(97),
  ESTONIA(98),
  ANDORRA(99),
  FAROE_ISLANDS(100),
  ARMENIA(101),
  SAN_MARINO(102),
  GIBRALTAR(103),
  MALTA(105),
  MACEDONIA(106),
  AZERBAIJAN(107),
  ICELAND(108),
  LUXEMBOURG(110),
  BULGARIA(111),
  ALBANIA(112),
  HUNGARY(113),
  SLOVENIA(114),
  MOLDOVA(115),
  RUSSIA(116),
  WEST_GERMANY(117);

  /**
   * Returns the country with the given numeric ID.
   *
   * @param id
   *          numeric ID of the country.
   * @return the matching country, or {@code UNKNOWN} if no country has the given ID.
   */
  public static Country valueOf(final int id) {
    // Scans values() linearly in declaration order. IDs skip numbers such as 14, 44 and 59, so an
    // ID is not an ordinal: valueOf(15) returns SUDAN, whose ordinal is 14.
    for (final Country country : Country.values()) {
      if (id == country.getID()) {
        return country;
      }
    }
    
    return UNKNOWN;
  }

  /**
   * Unique per constant, so the scan stops at the only match; values() returns a fresh array on
   * each call.
   */
  private final int mID;

  private Country(final int id) {
    mID = id;
  }

  public final int getID() {
    return mID;
  }
}
