package com.zalvafen.wisdomcloud.vip;

import com.zalvafen.wisdomcloud.javabeen.person.BeanResul;
import com.zalvafen.wisdomcloud.javabeen.person.PersonDetailJavabean;

//个人详情
public interface PersonV {
    void onPersonDetail(PersonDetailJavabean personDetailJavabean);

    void onAddIntegral(BeanResul javabean);
}
