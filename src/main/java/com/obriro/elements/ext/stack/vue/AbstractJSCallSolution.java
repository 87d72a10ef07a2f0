package com.obriro.elements.ext.stack.vue;

import com.obriro.elements.service.stack.IFramework;
import com.obriro.javascript.psi.js.JsCallExpression;
import com.intellij.psi.PsiElement;

import java.util.Optional;

/**
 * Matches a call when its callee text equals getQName(). Any failure while reading the callee
 * counts as no match.
 */
public abstract class AbstractJSCallSolution extends AbstractJSCall implements IFramework {
    protected abstract String getQName();

   //判断是不是处理的CallExpression 注意以下代码，应该只处理calleeText。getComponent不应该处理
   //vuex.mapGetter(['test','getComponent'])

    @Override
    public Optional<PsiElement> isHandleElement(JsCallExpression pc) {
        try{
            String methodQName = pc.getExpression().getReference().getElement().getText();
            // Only the whole name matches: a callee of "Vue" or "e.c" does not match
            // "Vue.createApp".
            if (getQName().equals(methodQName)) {
                return Optional.ofNullable(pc);
            } else {
                return Optional.empty();
            }
        }catch (Exception e){
            return Optional.empty();
        }

    }
}
