#version 150
#moj_import <fog.glsl>
uniform sampler2D Sampler0;uniform vec4 ColorModulator,FogColor;uniform float FogStart,FogEnd;
in float vertexDistance;in vec4 vertexColor,lightMapColor,overlayColor;in vec2 texCoord0;
out vec4 fragColor;
void main(){vec4 c=texture(Sampler0,texCoord0)*vertexColor*ColorModulator;if(c.a<.1)discard;c.rgb=mix(overlayColor.rgb,c.rgb,overlayColor.a);fragColor=linear_fog(c*lightMapColor,vertexDistance,FogStart,FogEnd,FogColor);}
