package com.misara.kadashi.info;

/** Channel type element of the collection summary list (code 881); same item as Fenrundel_x_ListInfo. */
public class Getqb_skthree_Info extends Fenrundel_x_ListInfo {}
