package com.misara.kadashi.info;

/** Pay channel element of MyTongdao_msg_Info_del.pay_type; same item as Get_dj_list_payeInfo. */
public class MyTongdaomsg_ListInfo extends Get_dj_list_payeInfo {}
